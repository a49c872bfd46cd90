/*
 * Holds two Strings, two Vector3 values, a Quaternion, i_2 entries and child f_2 entries, so
 * instances can nest.
 */
package w0;

import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class f_2 {
    public String a;
    public Vector3 b;
    public Quaternion c;
    public Vector3 d;
    public String e;
    public i_2[] f;
    public f_2[] g;

    public f_2() {
    }
}
