package w0;

import com.badlogic.gdx.math.Matrix4;

public class i_2 {
    public String a;
    public String b;
    /**
     * c maps String keys to Matrix4 values and starts null.
     */
    public m1.d_2<String, Matrix4> c;

    public i_2() {
    }
}
