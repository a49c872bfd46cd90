// Stand-in for the game framework: screen viewport (world size = screen size, unit scale).
package p1;

public class b_2 {
    private int width;
    private int height;

    public b_2() {
    }

    public void n(int screenWidth, int screenHeight, boolean centreCamera) {
        // centreCamera is ignored, unlike the framework, which centres its camera.
        width = screenWidth;
        height = screenHeight;
    }

    public float getWorldWidth() {
        return width;
    }

    public float getWorldHeight() {
        return height;
    }
}
