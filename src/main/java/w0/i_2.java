/*
 * Holds two Strings and an ArrayMap from String keys to Matrix4 values.
 */
package w0;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;

public class i_2 {
    public String a;
    public String b;
    public ArrayMap<String, Matrix4> c;

    public i_2() {
    }
}
