/*
 * Mask 3 is N 1 + E 2; rotation 2 turns it to S and W.
 */
package v1;

/** One layer, N and E at rotation 0. */
public final class Corner extends Tile {
    public Corner(int rotation, boolean fixed) {
        super(rotation, fixed, 3);
    }
}
