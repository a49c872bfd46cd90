/*
 * Mask 1 is N alone; Board.update powers its layer 0 before spreading.
 */
package v1;

/** The power source, open on N at rotation 0. */
public final class Generator extends Tile {
    public Generator(int rotation, boolean fixed) {
        super(rotation, fixed, 1);
    }
}
