package w0;

import f1.m_2;

public class f_2 {
    public String a;
    public m_2 b;
    public f1.i_2 c;
    public m_2 d;
    public String e;
    public i_2[] f;
    /**
     * g holds further f_2 instances, so these can nest; every field starts null.
     */
    public f_2[] g;

    public f_2() {
    }
}
