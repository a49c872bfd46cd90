// Stand-in for the framework's graphics object behind h0.i_2.b: the screen size and frame timing, no renderer.
package h0;

public class Graphics {
    private final Runnable frameRequest;
    private int width;
    private int height;
    private float deltaTime;

    /** frameRequest asks the backend for one more frame. */
    public Graphics(Runnable frameRequest) {
        this.frameRequest = frameRequest;
    }

    /** Request rendering: one more frame is rendered. */
    public void g() {
        frameRequest.run();
    }

    /** The screen width in pixels. */
    public int getWidth() {
        return width;
    }

    /** The screen height in pixels. */
    public int getHeight() {
        return height;
    }

    /** Seconds between the last two frames. */
    public float getDeltaTime() {
        return deltaTime;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDeltaTime(float deltaTime) {
        this.deltaTime = deltaTime;
    }
}
