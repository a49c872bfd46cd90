// Stand-in for the game framework: texture. Holds its filters; no pixels.
package q0;

public class m_2 {
    public enum b_2 { Linear, MipMapLinearNearest }

    private b_2 minFilter = b_2.Linear;
    private b_2 magFilter = b_2.Linear;

    public m_2() {
    }

    public void I(b_2 min, b_2 mag) {
        minFilter = min;
        magFilter = mag;
    }
}
