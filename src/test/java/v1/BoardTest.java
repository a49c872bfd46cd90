/*
 * Tests Board and its tile kinds on hand-built boards. around puts one tile amid a 3 x 3 grid fed
 * from one side, with goals on the other three, and line runs turnable straights from a generator
 * to a goal. The cases cover connections per rotation, solving, fixed tiles, turns while
 * displayed, and listener calls.
 */
package v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BoardTest {
    // The centre's neighbour on each side (N, E, S, W) of a 3 x 3 board, by index
    private static final int[] NEIGHBOUR = {1, 5, 7, 3};

    private interface Kind {
        Tile make(int rotation, boolean fixed);
    }

    /** A layer's sides ("NE") turned clockwise r times, as bits N 1, E 2, S 4, W 8. */
    private static int turned(String sides, int r) {
        int mask = 0;
        for (char side : sides.toCharArray()) {
            // % binds tighter than <<, so each side index is shifted by r and wrapped before it
            // becomes a bit. turned("NE", 1) gives E and S, 2 | 4 = 6, and turned("NE", 3) wraps
            // to W and N, 8 | 1 = 9.
            mask |= 1 << ("NESW".indexOf(side) + r) % 4;
        }
        return mask;
    }

    /** The tile in the centre, fed by a generator on side in; goals face it on the others. */
    private static Board around(Tile centre, int in) {
        Tile[][] rows = new Tile[3][3];
        for (int i = 0; i < 9; i++) {
            rows[i / 3][i % 3] = new Empty(0, true);
        }
        rows[1][1] = centre;
        for (int s = 0; s < 4; s++) {
            int at = NEIGHBOUR[s];
            // Side s gets rotation s + 2, a half turn, so a neighbour open on N at rotation 0
            // faces the centre; the north one (s = 0) gets 2 and opens south.
            rows[at / 3][at % 3] = s == in ? new Generator(s + 2, true) : new Goal(s + 2, true);
        }
        return new Board(rows);
    }

    /** A generator open on E, turnable straights, a goal open on W. */
    private static Board line(int... straights) {
        Tile[] row = new Tile[straights.length + 2];
        row[0] = new Generator(1, true);
        row[row.length - 1] = new Goal(3, false);
        for (int i = 0; i < straights.length; i++) {
            row[i + 1] = new Straight(straights[i], false);
        }
        return new Board(new Tile[][] {row});
    }

    @Test
    public void eachKindJoinsOnlyTheSidesOfOneLayerAtEachRotation() {
        Kind[] kinds = {Empty::new, Straight::new, Corner::new, Three::new, Four::new, Cross::new,
            Bridge::new, Goal::new};
        // Matched to kinds by index; a space splits layers, so Cross has NE and SW, Bridge has two
        // straights NS and EW, and Empty has none.
        String[] layers = {"", "NS", "NE", "NES", "NESW", "NE SW", "NS EW", "N"};
        for (int k = 0; k < kinds.length; k++) {
            String[] sides = layers[k].isEmpty() ? new String[0] : layers[k].split(" ");
            for (int r = 0; r < 4; r++) {
                for (int in = 0; in < 4; in++) {
                    Tile tile = kinds[k].make(r, false);
                    Board board = around(tile, in);
                    String what = layers[k] + " at " + r + " fed from " + in;
                    int reached = 0;
                    for (int l = 0; l < sides.length; l++) {
                        int mask = turned(sides[l], r);
                        // A layer is powered exactly when its turned mask holds the fed side.
                        // Corner "NE" at r = 1 has mask 6 (E, S), so fed from S (in = 2) it is
                        // powered and lights the east goal.
                        boolean fed = (mask >> in & 1) != 0;
                        assertEquals(what + ", layer " + l, fed, tile.isPowered(l));
                        reached |= fed ? mask : 0;
                    }
                    for (int s = 0; s < 4; s++) {
                        // The generator's neighbour is always expected lit; a goal is lit only
                        // when a powered layer reaches its side.
                        boolean lit = s == in || (reached >> s & 1) != 0;
                        assertEquals(what + ", side " + s, lit, board.tile(NEIGHBOUR[s]).isLit());
                    }
                }
            }
        }
    }

    @Test
    public void solvedOnlyWhenPowerReachesEveryGoal() {
        // Straight "NS" at rotation 1 runs E-W, so line(1, 0) is E-W then N-S; one turn of tile 2
        // closes the path.
        Board board = line(1, 0);
        assertFalse(board.isSolved());
        board.tile(2).rotate();
        board.update();
        assertTrue(board.isSolved());
        // Tile 3 is the goal, built unfixed, so turning it away from W breaks the path again.
        board.tile(3).rotate();
        board.update();
        assertFalse(board.isSolved());
        // No goal to light
        assertFalse(new Board(new Tile[][] {{new Generator(1, true)}}).isSolved());
    }

    @Test
    public void aFixedTileRefusesToTurn() {
        Tile generator = line(0).tile(0);
        assertFalse(generator.canRotate());
        assertTrue(generator.isHighlighted());
        assertFalse(generator.rotate());
        assertEquals(1, generator.getRotation());
    }

    @Test
    public void aTurnRotatesAtOnceButWaitsForTheViewWhileDisplayed() {
        Board board = line(2);
        Tile straight = board.tile(1);
        assertTrue(straight.rotate());
        assertEquals(Tile.State.STABLE, straight.state());
        assertEquals(3, straight.getRotation());
        board.setDisplayed(true);
        straight.rotate();
        assertEquals(Tile.State.ROTATING, straight.state());
        assertEquals(3, straight.getPreviousRotation());
        assertEquals(0, straight.getRotation());
        // This turn, made while still ROTATING, carries the straight on from 0 (N-S) to E-W, as 2
        // to 3 and 3 to 0 went before. Yet the board is expected to stay unsolved until the view
        // sets the tile STABLE and refreshes it.
        straight.rotate();
        // Power follows the turn once the view has settled the tile
        assertFalse(board.isSolved());
        straight.setState(Tile.State.STABLE);
        straight.refresh();
        assertTrue(board.isSolved());
    }

    @Test
    public void theListenerHearsUpdatesOnlyWhileNotifying() {
        List<String> calls = new ArrayList<>();
        Board board = line(0);
        board.setListener(new BoardListener() {
            public void onBoardReset(Board b) {
                calls.add("reset");
            }

            public void onBoardSolved(Board b) {
                calls.add("solved");
            }
        });
        // line(0) is N-S, so this turn solves the board, yet with notifying off no update reaches
        // the listener.
        board.setNotifying(false);
        board.tile(1).rotate();
        board.update();
        assertEquals(List.of(), calls);
        board.setNotifying(true);
        board.update();
        assertEquals(List.of("reset", "solved"), calls);
        board.tile(1).rotate();
        board.update();
        assertEquals(List.of("reset", "solved", "reset"), calls);
    }
}
