// Stand-in for the game framework's game class: an application listener that hands on to its current screen.
package h0;

/**
 * a() does nothing here; libGDX's Game.dispose hides the current screen.
 */
public abstract class h_2 {
    /** The current screen, or null. */
    public r_2 a;

    /** Create: called once, when the screen first has a size. */
    public abstract void s();

    /** Render a frame. */
    public void G() {
        if (a != null) {
            a.k(i_2.b.getDeltaTime());
        }
    }

    /** Dispose. */
    public void a() {
    }

    public void resize(int width, int height) {
        if (a != null) {
            a.e(width, height);
        }
    }

    public void pause() {
        if (a != null) {
            a.c();
        }
    }

    public void resume() {
        if (a != null) {
            a.b();
        }
    }
}
