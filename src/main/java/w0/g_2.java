package w0;

import f1.m_2;

public class g_2 {
    public String a;
    /**
     * Unlike a_2.b, these three lists start null until assigned.
     */
    public m1.c_2<h_2<m_2>> b;
    public m1.c_2<h_2<f1.i_2>> c;
    public m1.c_2<h_2<m_2>> d;

    public g_2() {
    }
}
