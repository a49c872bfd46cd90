/*
 * Checks the name look-ups, and that every stock riddle's board starts unsolved. An exhaustive
 * search over 0-3 turns per turnable tile must then find exactly minMoves as the least total. The
 * search turns real tiles and calls update after each step, since rotate changes no power.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import v1.Board;
import v1.Tile;

public class CatalogTest {
    @Test(expected = IllegalArgumentException.class)
    public void findByNameRejectsAnUnknownName() {
        Catalog.findByName("Z9");
    }

    @Test
    public void nextAfterTheLastIsTheFirst() {
        Entry[] riddles = Catalog.STOCK_RIDDLES;
        assertEquals(riddles[0], Catalog.nextAfter(riddles[riddles.length - 1].getName()));
    }

    @Test
    public void everyRiddleStartsUnsolvedAndNeedsExactlyMinMovesTurns() {
        for (Entry riddle : Catalog.STOCK_RIDDLES) {
            Board board = riddle.createBoard();
            List<Tile> turnable = new ArrayList<>();
            for (int i = 0; i < board.tileCount(); i++) {
                if (board.tile(i).canRotate()) {
                    turnable.add(board.tile(i));
                }
            }
            assertFalse(riddle.getName(), board.isSolved());
            // Caps the search at 4^10 = 1,048,576 board states.
            assertTrue(riddle.getName(), turnable.size() <= 10);
            assertEquals(riddle.getName(), riddle.minMoves(), leastTurns(board, turnable));
        }
    }

    /** The least total of 0-3 turns per tile that solves the board. */
    private static int leastTurns(Board board, List<Tile> tiles) {
        int[] turns = new int[tiles.size()];
        int cost = 0;
        int least = Integer.MAX_VALUE;
        // 1L << 2·k is 4^k, one pass per combination. After the last pass every tile has wrapped
        // back to its start.
        for (long n = 1L << 2 * tiles.size(); n > 0; n--) {
            board.update();
            if (board.isSolved()) {
                least = Math.min(least, cost);
            }
            // Next combination, like an odometer
            for (int k = 0; k < turns.length; k++) {
                // The tile also turns on every carry: its fourth turn brings it back to the start
                // rotation just as turns[k] returns to 0.
                tiles.get(k).rotate();
                if (turns[k] < 3) {
                    turns[k]++;
                    cost++;
                    break;
                }
                turns[k] = 0;
                cost -= 3;
            }
        }
        return least;
    }
}
