package w0;

/**
 * b is created with the object but is public and not final, so callers may still replace it.
 */
public class a_2 {
    public String a;
    public m1.c_2<g_2> b = new m1.c_2<g_2>();

    public a_2() {
    }
}
