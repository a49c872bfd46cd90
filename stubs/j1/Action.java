// Stand-in for the game framework: an action run by its actor each frame; act returns true when done.
package j1;

import i1.b_2;

public abstract class Action {
    protected b_2 actor;

    /** Set when the action is added to an actor; null once it is removed. */
    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    public abstract boolean act(float delta);

    /** Makes the action run again from its start. */
    public void restart() {
    }
}
