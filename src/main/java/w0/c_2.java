package w0;

public class c_2 {
    public String a;
    public q0.b_2 b;
    public q0.b_2 c;
    public q0.b_2 d;
    public q0.b_2 e;
    public q0.b_2 f;
    public float g;
    public m1.c_2<j_2> i;
    /**
     * h starts at 1 while g starts at 0; every reference field starts null.
     */
    public float h = 1.0f;

    public c_2() {
    }
}
