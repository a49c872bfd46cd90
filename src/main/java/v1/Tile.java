/*
 * Holds each layer's open sides as a bit mask for rotation 0. It answers side questions by
 * shifting the side back by the current rotation instead of rotating the masks. Board fills in
 * board, row and column, and writes powered during update; the tile only reads them. rotate
 * changes rotation but not power, so refresh must follow before the board reflects the turn.
 */
package v1;

/**
 * A square of the board with up to two layers, each open on some sides. Rotation turns every
 * layer clockwise by that many quarter turns.
 */
public abstract class Tile {
    public enum State { STABLE, ROTATING }

    // A layer's open sides at rotation 0, as bits: N 1, E 2, S 4, W 8
    private final int[] layers;
    private final boolean fixed;
    final boolean[] powered;
    private int rotation;
    private int previousRotation;
    private State state = State.STABLE;
    Board board;
    int row;
    int column;

    protected Tile(int rotation, boolean fixed, int... layers) {
        // Masked to 0-3, so 5 becomes 1 and -1 becomes 3; previousRotation starts equal to it.
        this.rotation = previousRotation = rotation & 3;
        this.fixed = fixed;
        this.layers = layers;
        powered = new boolean[layers.length];
    }

    /** Whether the layer opens on the side (0 N, 1 E, 2 S, 3 W) at the current rotation. */
    boolean opens(int layer, int side) {
        // Side s at rotation r reads bit (s − r) mod 4. A corner (N 1 + E 2 = 3) at rotation 2
        // opens on S through bit 0 and on W through bit 1.
        return (layers[layer] >> ((side - rotation + 4) & 3) & 1) != 0;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int index() {
        // Needs the board set by Board's constructor; a tile not yet placed on a board has none.
        return row * board.getWidth() + column;
    }

    public int getRotation() {
        return rotation;
    }

    public int getPreviousRotation() {
        return previousRotation;
    }

    public boolean canRotate() {
        return !fixed;
    }

    // The renderer puts a highlight under fixed tiles
    public boolean isHighlighted() {
        return fixed;
    }

    public boolean isVisible() {
        return true;
    }

    /** One quarter turn; a displayed board's tile stays ROTATING until its view has turned it. */
    public boolean rotate() {
        if (!canRotate()) {
            return false;
        }
        // previousRotation holds the value from before this turn, e.g. 3 when the turn wraps to 0.
        previousRotation = rotation;
        rotation = (rotation + 1) & 3;
        if (board.isDisplayed()) {
            state = State.ROTATING;
        }
        return true;
    }

    public int getLayerCount() {
        return layers.length;
    }

    public boolean isPowered(int layer) {
        return powered[layer];
    }

    public boolean isLit() {
        for (boolean p : powered) {
            if (p) {
                return true;
            }
        }
        return false;
    }

    public State state() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void refresh() {
        board.update();
    }
}
