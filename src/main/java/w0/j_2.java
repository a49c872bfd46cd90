/*
 * Holds two Strings, two Vector2 values and an int.
 */
package w0;

import com.badlogic.gdx.math.Vector2;

public class j_2 {
    public String a;
    public String b;
    public Vector2 c;
    public Vector2 d;
    public int e;

    public j_2() {
    }
}
