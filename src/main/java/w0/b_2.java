/*
 * Holds a String, a two-slot short array and four final Arrays of d_2, c_2, f_2 and a_2, all
 * created empty.
 */
package w0;

import com.badlogic.gdx.utils.Array;

public class b_2 {
    public String a;
    public final short[] b = new short[2];
    public final Array<d_2> c = new Array<d_2>();
    public final Array<c_2> d = new Array<c_2>();
    public final Array<f_2> e = new Array<f_2>();
    public final Array<a_2> f = new Array<a_2>();
}
