// Stand-in for the game framework: container laying out one child centred in its own bounds. Draws nothing.
package k1;

public class d_2<T extends i1.b_2> extends i1.e_2 {
    private final T actor;

    public d_2(T actor) {
        this.actor = actor;
        p0(actor);
        layout();
    }

    /** Centres the child (the only alignment the stand-in has). */
    public void N0() {
        layout();
    }

    /** Sets the child's height. */
    public void Q0(float height) {
        actor.f0(actor.I(), height);
        layout();
    }

    /** Sets the child's size. */
    public void R0(float width, float height) {
        actor.f0(width, height);
        layout();
    }

    /** Sets the child's (preferred) size. */
    public void U0(float width, float height) {
        actor.f0(width, height);
        layout();
    }

    float prefWidth() {
        return actor.I();
    }

    float prefHeight() {
        return actor.y();
    }

    @Override
    protected void sizeChanged() {
        layout();
    }

    /**
     * Layout happens at once on every change here, whereas the framework's container invalidates
     * and lays out before drawing.
     */
    private void layout() {
        actor.c0((I() - actor.I()) / 2, (y() - actor.y()) / 2);
    }
}
