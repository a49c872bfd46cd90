// Stand-in for the game framework: click listener; the stage calls l(event, x, y), x and y local to the listener's actor.
package l1;

public class c_2 {
    public void l(i1.f_2 event, float x, float y) {
    }
}
