// Stand-in for the game framework: scroll pane giving its content at least its own size, top-aligned; no scrolling. Draws nothing.
package k1;

public class k_2 extends i1.e_2 {
    private final i1.b_2 actor;

    public k_2(i1.b_2 actor) {
        this.actor = actor;
        p0(actor);
        layout();
    }

    @Override
    protected void sizeChanged() {
        layout();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        layout();
    }

    /** Only points inside the pane reach its content. */
    @Override
    public i1.b_2 hit(float x, float y) {
        if (x < 0 || x >= I() || y < 0 || y >= y()) {
            return null;
        }
        return super.hit(x, y);
    }

    /**
     * Layout runs on every act and resize here, whereas the framework's scroll pane lays out only
     * when invalidated.
     */
    private void layout() {
        float prefWidth = actor.I();
        float prefHeight = actor.y();
        if (actor instanceof d_2) {
            prefWidth = ((d_2<?>) actor).prefWidth();
            prefHeight = ((d_2<?>) actor).prefHeight();
        }
        float width = Math.max(I(), prefWidth);
        float height = Math.max(y(), prefHeight);
        actor.f0(width, height);
        actor.c0(0, y() - height);
    }
}
