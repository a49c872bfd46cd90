// Stand-in for the game framework: rectangle.
package f1;

public class k_2 {
    public float a;
    public float b;
    public float c;
    public float d;

    public k_2(float x, float y, float width, float height) {
        a = x;
        b = y;
        c = width;
        d = height;
    }
}
