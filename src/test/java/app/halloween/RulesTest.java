/*
 * Starts B1 with saved moves and a wait, taps the last needed turn, and checks which message and
 * laugh follow. It also checks the fallback for an unknown saved riddle and a failing font load.
 * Saved moves are tile indices on the three-wide board.
 */
package app.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The branches the game rests on: end-game messages and laughs, saved riddles, missing assets. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, the screens' System.nanoTime follows the looper's clock
@Config(instrumentedPackages = "app.halloween")
public class RulesTest {
    /**
     * The messages expected after a least-move solve.
     */
    private static final List<String> PERFECT = List.of("Perfect!", "Flawless!", "Not a move wasted!",
            "Masterful!", "Spooktacular!");

    /** B1 is solved by one turn each of tiles 1, 3, 4 and 5; the last turn is tapped. */
    private Player solveB1(String savedMoves, long waitSeconds) {
        Player.saved().edit().putString("current_name", "B1").putString("current_moves", savedMoves).commit();
        Player player = new Player();
        player.tap(player.label("Play"));
        ShadowLooper.idleMainLooper(waitSeconds, TimeUnit.SECONDS);
        // Tile 1-2 is index 1·3 + 2 = 5, the fourth and last needed turn.
        player.tap(PuzzleTest.layer(player.named("1-2")));
        player.frames(60);
        return player;
    }

    private static String message(Player player) {
        return ((k1.h_2) player.find(a -> a instanceof k1.h_2 && ((k1.h_2) a).getText().contains("!"))).getText();
    }

    @Test
    public void leastMovesGivePerfectMessageAndDefaultLaugh() {
        // Three saved turns plus the tap make 4, B1's minMoves.
        Player player = solveB1("[1,3,4]", 0);
        assertEquals(true, PERFECT.contains(message(player)));
        // Index 0 is the tap's wind sound, index 1 the laugh.
        assertEquals("user_c_laugh.ogg", Player.sounds().get(1));
    }

    @Test
    public void manyMovesAfterTwentySecondsGiveOtherMessageAndChildLaugh() {
        // The fifteen saved turns are five each on tiles 1, 3 and 4. They leave those tiles as one
        // turn would, since four turns return a tile to its start. With the tap that makes 16
        // moves.
        Player player = solveB1("[1,3,4,4,4,4,4,3,3,3,3,1,1,1,1]", 21);
        assertEquals(false, PERFECT.contains(message(player)));
        assertEquals("user_b_laugh.ogg", Player.sounds().get(1));
    }

    @Test
    public void unknownSavedRiddleFallsBackToTheFirst() {
        Player.saved().edit().putString("current_name", "Z9").putString("current_moves", "[5]").commit();
        Player player = new Player();
        // A1 is one row of three tiles, so 0-2 exists and 1-0 does not; the saved Z9 led to A1's
        // board.
        assertNotNull(player.named("0-2"));
        assertNull(player.named("1-0"));
        player.tap(player.label("Play"));
        assertNotNull(player.label("A1"));
    }

    @Test
    public void missingAssetFails() {
        Player player = new Player();
        assertThrows(GdxRuntimeException.class, () -> player.game.loadFont("missing"));
    }
}
