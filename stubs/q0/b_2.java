// Stand-in for the game framework: RGBA colour.
package q0;

import com.badlogic.gdx.graphics.Color;

public class b_2 {
    public static final b_2 e = new b_2(1f, 1f, 1f, 1f);

    public float a;
    public float b;
    public float c;
    public float d;

    public b_2() {
    }

    public b_2(float r, float g, float b, float a) {
        // Values are not clamped to 0..1, unlike the framework's colour.
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    /** Parses "#rrggbb" or "#rrggbbaa" (the # is optional). */
    public static b_2 m(String hex) {
        Color color = Color.valueOf(hex);
        return new b_2(color.r, color.g, color.b, color.a);
    }

    public b_2 d() {
        return new b_2(a, b, c, d);
    }

    public void set(b_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
    }
}
