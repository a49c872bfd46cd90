// Stand-in for the game framework: stage, the scene graph's root and an input processor turning touches into clicks. Draws nothing.
package i1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h_2 implements h0.n_2 {
    private final p1.b_2 viewport;
    private final e_2 root = new e_2();
    private final Map<Integer, b_2> touched = new HashMap<>();

    public h_2(p1.b_2 viewport) {
        this.viewport = viewport;
        if (h0.i_2.b != null) {
            viewport.n(h0.i_2.b.getWidth(), h0.i_2.b.getHeight(), true);
        }
    }

    public e_2 getRoot() {
        return root;
    }

    public p1.b_2 g0() {
        return viewport;
    }

    /** Width in stage units. */
    public float h0() {
        return viewport.getWorldWidth();
    }

    /** Height in stage units. */
    public float e0() {
        return viewport.getWorldHeight();
    }

    public void Q(b_2 actor) {
        root.p0(actor);
    }

    public void O(float delta) {
        root.act(delta);
    }

    /** Draws the stage: nothing to draw in the stand-in. */
    public void Y() {
    }

    public void a() {
        root.t0();
        root.o();
        touched.clear();
    }

    private b_2 hitAt(float stageX, float stageY) {
        float[] p = root.parentToLocal(stageX, stageY);
        return root.hit(p[0], p[1]);
    }

    @Override
    public boolean j(int screenX, int screenY, int pointer, int button) {
        // Screen to stage is only a y flip against the world height here, whereas the framework's
        // stage unprojects the point through its viewport's camera.
        b_2 target = hitAt(screenX, e0() - screenY);
        if (target == null) {
            return false;
        }
        touched.put(pointer, target);
        return true;
    }

    /** A touch up over the actor touched down (or one of its descendants) is a click. */
    @Override
    public boolean m(int screenX, int screenY, int pointer, int button) {
        b_2 down = touched.remove(pointer);
        if (down == null) {
            return false;
        }
        float stageX = screenX;
        float stageY = e0() - screenY;
        b_2 up = hitAt(stageX, stageY);
        if (up == null || !up.isDescendantOf(down)) {
            return false;
        }
        List<l1.c_2> listeners = new ArrayList<>();
        List<float[]> points = new ArrayList<>();
        for (b_2 a = down; a != null; a = a.parent) {
            float[] local = a.stageToLocal(stageX, stageY);
            for (l1.c_2 listener : a.listeners) {
                listeners.add(listener);
                points.add(local);
            }
        }
        f_2 event = new f_2();
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).l(event, points.get(i)[0], points.get(i)[1]);
        }
        return !listeners.isEmpty();
    }

    @Override
    public boolean x(int screenX, int screenY, int pointer, int button) {
        touched.remove(pointer);
        return false;
    }

    /**
     * Key, typing, dragging, mouse-move and scroll input is ignored here and always gives false,
     * whereas the framework's stage fires it to the focused or hovered actor.
     */
    @Override
    public boolean I(int keycode) {
        return false;
    }

    @Override
    public boolean L(int keycode) {
        return false;
    }

    @Override
    public boolean t(char character) {
        return false;
    }

    @Override
    public boolean B(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean l(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean y(float amountX, float amountY) {
        return false;
    }
}
