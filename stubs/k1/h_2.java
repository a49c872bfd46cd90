// Stand-in for the game framework: text label. Draws nothing.
package k1;

public class h_2 extends i1.b_2 {
    /** Label style. */
    public static class a_2 {
        public r0.b_2 a;
    }

    private final a_2 style;
    private String text;
    private float fontScale = 1f;

    public h_2(String text, a_2 style) {
        // Size stays zero here, whereas the framework's label sizes itself to its text.
        this.text = text;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void w0(String text) {
        this.text = text;
    }

    public void t0(float scale) {
        fontScale = scale;
    }
}
