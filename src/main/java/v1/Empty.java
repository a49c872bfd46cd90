/*
 * With no layers it never opens, so power never enters or crosses it.
 */
package v1;

/** No layer. */
public final class Empty extends Tile {
    public Empty(int rotation, boolean fixed) {
        super(rotation, fixed);
    }
}
