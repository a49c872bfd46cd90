// Stand-in for the game framework: scaling mode of an image.
package m1;

public final class i0_2 {
    /** Stretch to fill the bounds. */
    public static final i0_2 g = new i0_2();

    private i0_2() {
    }
}
