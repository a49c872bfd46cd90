/*
 * Mask 1 is N alone; Board.isSolved needs every goal's layer powered.
 */
package v1;

/** A pumpkin to light, open on N at rotation 0. */
public final class Goal extends Tile {
    public Goal(int rotation, boolean fixed) {
        super(rotation, fixed, 1);
    }
}
