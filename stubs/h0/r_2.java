// Stand-in for the game framework's screen interface.
package h0;

public interface r_2 {
    /** Dispose. */
    void a();

    /** Resume. */
    void b();

    /** Pause. */
    void c();

    /** Resize to the screen size in pixels. */
    void e(int width, int height);

    /** Render, delta in seconds. */
    void k(float delta);
}
