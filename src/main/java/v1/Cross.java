/*
 * Masks 3 (N + E) and 12 (S 4 + W 8) carry power separately.
 */
package v1;

/** Two corners that don't join: N and E, S and W at rotation 0. */
public final class Cross extends Tile {
    public Cross(int rotation, boolean fixed) {
        super(rotation, fixed, 3, 12);
    }
}
