/*
 * Mask 7 is N 1 + E 2 + S 4, closed only on W.
 */
package v1;

/** One layer, N, E and S at rotation 0. */
public final class Three extends Tile {
    public Three(int rotation, boolean fixed) {
        super(rotation, fixed, 7);
    }
}
