/*
 * Holds a String, five Color references and two floats, with h starting at 1, plus an Array of j_2
 * that starts null.
 */
package w0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class c_2 {
    public String a;
    public Color b;
    public Color c;
    public Color d;
    public Color e;
    public Color f;
    public float g;
    public Array<j_2> i;
    public float h = 1.0f;

    public c_2() {
    }
}
