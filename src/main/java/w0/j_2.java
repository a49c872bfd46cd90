package w0;

import f1.l_2;

public class j_2 {
    public String a;
    public String b;
    public l_2 c;
    public l_2 d;
    /**
     * e starts at 0; every reference field starts null.
     */
    public int e;

    public j_2() {
    }
}
