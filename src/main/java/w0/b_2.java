package w0;

public class b_2 {
    public String a;
    /**
     * All five fields are final and created up front, so they are never null; b holds exactly two
     * shorts.
     */
    public final short[] b = new short[2];
    public final m1.c_2<d_2> c = new m1.c_2<d_2>();
    public final m1.c_2<c_2> d = new m1.c_2<c_2>();
    public final m1.c_2<f_2> e = new m1.c_2<f_2>();
    public final m1.c_2<a_2> f = new m1.c_2<a_2>();
}
