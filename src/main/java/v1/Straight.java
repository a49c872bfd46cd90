/*
 * Mask 5 is N 1 + S 4; rotation 1 makes it E-W.
 */
package v1;

/** One layer, N and S at rotation 0. */
public final class Straight extends Tile {
    public Straight(int rotation, boolean fixed) {
        super(rotation, fixed, 5);
    }
}
