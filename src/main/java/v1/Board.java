/*
 * Stores the tiles in one row-major array, where index = row·width + column. It tells each tile
 * its board and position so tiles can reach back for index and refresh. update recomputes all
 * power from scratch: it clears every layer, seeds each generator's layer 0, and spreads power
 * with a stack until nothing new is powered. Turning a tile changes no power until update runs,
 * which Tile.refresh calls.
 */
package v1;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/** A grid of tiles and the power flowing from its generators. Row 0 is the top row. */
public final class Board {
    /**
     * Indexed by side: 0 N, 1 E, 2 S, 3 W. N steps one row up, since row 0 is the top.
     */
    private static final int[] ROW_STEP = {-1, 0, 1, 0};
    private static final int[] COLUMN_STEP = {0, 1, 0, -1};
    private final int width;
    private final int height;
    private final Tile[] tiles;
    private boolean displayed;
    private boolean notifying = true;
    private BoardListener listener;

    /**
     * Row 0's length sets the width, so every row needs at least that many tiles. An empty array
     * throws.
     */
    public Board(Tile[][] rows) {
        height = rows.length;
        width = rows[0].length;
        tiles = new Tile[width * height];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                Tile tile = rows[r][c];
                tile.board = this;
                tile.row = r;
                tile.column = c;
                tiles[r * width + c] = tile;
            }
        }
        // No listener can be set yet, so this first flood only computes power and notifies no one.
        update();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Tile getTile(int row, int column) {
        return tiles[row * width + column];
    }

    public Tile tile(int index) {
        return tiles[index];
    }

    public int tileCount() {
        return tiles.length;
    }

    boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setNotifying(boolean notifying) {
        this.notifying = notifying;
    }

    public void setListener(BoardListener listener) {
        this.listener = listener;
    }

    /** Floods power from the generators' layers, then tells the listener while notifying. */
    public void update() {
        Deque<int[]> todo = new ArrayDeque<>();
        for (Tile tile : tiles) {
            Arrays.fill(tile.powered, false);
            if (tile instanceof Generator) {
                tile.powered[0] = true;
                todo.push(new int[] {tile.row, tile.column, 0});
            }
        }
        while (!todo.isEmpty()) {
            int[] at = todo.pop();
            Tile tile = getTile(at[0], at[1]);
            for (int side = 0; side < 4; side++) {
                int r = at[0] + ROW_STEP[side];
                int c = at[1] + COLUMN_STEP[side];
                // Board edges join nothing
                if (!tile.opens(at[2], side) || r < 0 || r >= height || c < 0 || c >= width) {
                    continue;
                }
                Tile next = getTile(r, c);
                for (int l = 0; l < next.getLayerCount(); l++) {
                    // side ^ 2 is the facing side, e.g. E 1 ^ 2 = 3, W. Marking a layer before
                    // pushing it lets each tile layer enter the stack at most once, so the flood
                    // ends even around loops.
                    if (!next.powered[l] && next.opens(l, side ^ 2)) {
                        next.powered[l] = true;
                        todo.push(new int[] {r, c, l});
                    }
                }
            }
        }
        // setNotifying(false) lets callers flood quietly. onBoardReset comes on every notifying
        // update, and onBoardSolved follows it only when the board is solved.
        if (notifying && listener != null) {
            listener.onBoardReset(this);
            if (isSolved()) {
                listener.onBoardSolved(this);
            }
        }
    }

    /** The board has goals and every one is powered. */
    public boolean isSolved() {
        boolean goals = false;
        for (Tile tile : tiles) {
            if (tile instanceof Goal) {
                if (!tile.isLit()) {
                    return false;
                }
                goals = true;
            }
        }
        return goals;
    }
}
