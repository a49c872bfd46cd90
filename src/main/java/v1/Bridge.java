/*
 * Layer masks 5 (N 1 + S 4) and 10 (E 2 + W 8) carry power separately.
 */
package v1;

/** Two crossing straights that don't join: N and S, E and W at rotation 0. */
public final class Bridge extends Tile {
    public Bridge(int rotation, boolean fixed) {
        super(rotation, fixed, 5, 10);
    }
}
