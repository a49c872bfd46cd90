/*
 * Pairs a String with an initially empty Array of g_2 entries.
 */
package w0;

import com.badlogic.gdx.utils.Array;

public class a_2 {
    public String a;
    public Array<g_2> b = new Array<g_2>();

    public a_2() {
    }
}
