package w0;

import q0.q_2;

public class d_2 {
    public String a;
    public q_2[] b;
    public float[] c;
    /**
     * All fields start null, and nothing here keeps b, c and d the same length.
     */
    public e_2[] d;

    public d_2() {
    }
}
