/*
 * Mask 15 sets all four side bits, so rotation changes nothing.
 */
package v1;

/** One layer open on all four sides. */
public final class Four extends Tile {
    public Four(int rotation, boolean fixed) {
        super(rotation, fixed, 15);
    }
}
