// Stand-in for the game framework: scene-graph group, an actor holding children. Draws nothing.
package i1;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends b_2 {
    private final List<b_2> children = new ArrayList<>();

    /** Adds a child on top of the others, removing it from its old parent first. */
    public void p0(b_2 actor) {
        if (actor.parent == this) {
            return;
        }
        if (actor.parent != null) {
            actor.parent.removeChild(actor);
        }
        children.add(actor);
        actor.parent = this;
    }

    boolean removeChild(b_2 actor) {
        if (!children.remove(actor)) {
            return false;
        }
        actor.parent = null;
        return true;
    }

    void toFront(b_2 actor) {
        if (children.remove(actor)) {
            children.add(actor);
        }
    }

    /** Removes all children. */
    public void t0() {
        for (b_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** A copy of the children, bottom first. */
    public List<b_2> getChildren() {
        return new ArrayList<>(children);
    }

    /** Finds a descendant by name: direct children first, then each child group's descendants. */
    public b_2 z0(String name) {
        for (b_2 child : children) {
            if (name.equals(child.getName())) {
                return child;
            }
        }
        for (b_2 child : children) {
            if (child instanceof e_2) {
                b_2 found = ((e_2) child).z0(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    public b_2 hit(float x, float y) {
        // Only a disabled group is skipped here, and there is no touchable flag, whereas the
        // framework's group hit takes a flag that can turn this check off.
        if (!isVisible() || getTouchable() == i_2.disabled) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            float[] p = child.parentToLocal(x, y);
            b_2 hit = child.hit(p[0], p[1]);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
