// Stand-in for the game framework: scene-graph actor. Draws nothing.
package i1;

import java.util.ArrayList;
import java.util.List;

import j1.Action;

public class b_2 {
    private String name;
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private final q0.b_2 color = new q0.b_2(1f, 1f, 1f, 1f);
    private boolean visible = true;
    private i_2 touchable = i_2.enabled;
    e_2 parent;
    final List<l1.c_2> listeners = new ArrayList<>();
    private final List<Action> actions = new ArrayList<>();

    /** Runs this actor's actions; a finished action is removed. */
    public void act(float delta) {
        if (actions.isEmpty()) {
            return;
        }
        for (Action action : new ArrayList<>(actions)) {
            if (!actions.contains(action)) {
                continue; // removed by an earlier action
            }
            if (action.act(delta) && actions.remove(action)) {
                action.setActor(null);
            }
        }
    }

    public void k(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void o() {
        for (Action action : actions) {
            action.setActor(null);
        }
        actions.clear();
    }

    /**
     * A null listener is added here, whereas the framework's actor throws IllegalArgumentException
     * for it.
     */
    public boolean m(l1.c_2 listener) {
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public void Y(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Removes this actor from its parent; false if it had none. */
    public boolean R() {
        return parent != null && parent.removeChild(this);
    }

    /** Moves this actor above its siblings. */
    public void o0() {
        if (parent != null) {
            parent.toFront(this);
        }
    }

    /**
     * sizeChanged runs on every call, even when the size is unchanged, whereas the framework's
     * actor calls it only when the width or height changes.
     */
    public void f0(float width, float height) {
        this.width = width;
        this.height = height;
        sizeChanged();
    }

    /** Called whenever the size is set. */
    protected void sizeChanged() {
    }

    public float I() {
        return width;
    }

    public float y() {
        return height;
    }

    /**
     * No positionChanged hook runs here, whereas the framework's actor calls one when the position
     * changes.
     */
    public void c0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void j0(float x) {
        this.x = x;
    }

    public void k0(float y) {
        this.y = y;
    }

    public float J() {
        return x;
    }

    public float K() {
        return y;
    }

    public void Z(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Sets the origin by alignment bits: 1 centre, 2 top, 4 bottom, 8 left, 16 right. */
    public void a0(int align) {
        originX = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width : width / 2;
        originY = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height : height / 2;
    }

    public void d0(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void e0(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** Copies the colour's values into this actor's own colour. */
    public void W(q0.b_2 c) {
        color.set(c);
    }

    /** This actor's own colour; callers may change its fields. */
    public q0.b_2 w() {
        return color;
    }

    public void i0(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void h0(i_2 touchable) {
        this.touchable = touchable;
    }

    public i_2 getTouchable() {
        return touchable;
    }

    /** The actor at (x, y) in local coordinates, or null. */
    public b_2 hit(float x, float y) {
        // There is no touchable flag here, so the touchability check always applies, whereas the
        // framework's hit takes a flag that can turn it off.
        if (!visible || touchable != i_2.enabled) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Converts a point from the parent's coordinates to this actor's. */
    public float[] parentToLocal(float px, float py) {
        float dx = px - x - originX;
        float dy = py - y - originY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float rx = dx * cos + dy * sin;
            float ry = -dx * sin + dy * cos;
            dx = rx;
            dy = ry;
        }
        return new float[] {dx / scaleX + originX, dy / scaleY + originY};
    }

    private float[] localToParent(float lx, float ly) {
        float dx = (lx - originX) * scaleX;
        float dy = (ly - originY) * scaleY;
        if (rotation != 0) {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            float rx = dx * cos - dy * sin;
            float ry = dx * sin + dy * cos;
            dx = rx;
            dy = ry;
        }
        return new float[] {dx + originX + x, dy + originY + y};
    }

    /** Converts a point from this actor's coordinates to the stage's (through every ancestor). */
    public float[] localToStage(float lx, float ly) {
        float[] p = {lx, ly};
        for (b_2 a = this; a != null; a = a.parent) {
            p = a.localToParent(p[0], p[1]);
        }
        return p;
    }

    /** Converts a point from the stage's coordinates to this actor's. */
    public float[] stageToLocal(float sx, float sy) {
        if (parent == null) {
            return parentToLocal(sx, sy);
        }
        float[] p = parent.stageToLocal(sx, sy);
        return parentToLocal(p[0], p[1]);
    }

    boolean isDescendantOf(b_2 actor) {
        for (b_2 a = this; a != null; a = a.parent) {
            if (a == actor) {
                return true;
            }
        }
        return false;
    }
}
