/*
 * Plays the first riddles through Player. Play opens the saved or the first riddle, and taps turn
 * tiles. The checks then cover rotations, logged sounds, saved solved names and screen changes.
 * Tile actors are named "row-column", and a rotation r is seen as -90·r.
 */
package app.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play, turn, fixed tile, solve, next riddle, back. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    private static final String TUTORIAL_MESSAGE = "Well done! Tap here for the next riddle";

    private Player playA2() {
        // Naming A2 as current makes Play open A2 instead of A1.
        Player.saved().edit().putString("current_name", "A2").commit();
        Player player = new Player();
        player.tap(player.label("Play"));
        return player;
    }

    /** A tile's group has no size of its own: a tap lands on its first sprite. */
    static i1.b_2 layer(i1.b_2 tile) {
        return ((i1.e_2) tile).getChildren().get(0);
    }

    @Test
    public void play() {
        Player player = new Player();
        player.tap(player.label("Play"));
        assertNotNull(player.label("A1"));
        assertNull(player.label("Play"));
        assertNotNull(player.named("0-2"));
    }

    @Test
    public void turnATile() {
        Player player = playA2();
        i1.b_2 tile = player.named("0-1");
        // The corner 0-1 goes from rotation 1 to 2, open on S and W. That joins it to the
        // generator on its west, so its layer 0 is powered.
        player.tap(layer(tile));
        assertEquals(-180f, tile.getRotation(), 0.01f);
        assertEquals(List.of("user_a_wind_short.ogg"), Player.sounds());
        q0.b_2 layer = ((i1.e_2) tile).z0("layer-0").w();
        assertEquals(q0.b_2.m("#f5f06c").b, layer.b, 0.01f);
    }

    @Test
    public void fixedTile() {
        Player player = playA2();
        i1.b_2 generator = player.named("0-0");
        q0.b_2 highlight = player.named("1-0").w().d();
        // A press, not a tap, with only ten frames. The generator is a fixed G1, so its rotation
        // stays one quarter turn, -90, and no sound plays.
        player.press(layer(generator));
        player.frames(10);
        assertEquals(-90f, generator.getRotation(), 0.01f);
        assertTrue(Player.sounds().isEmpty());
        q0.b_2 pulsing = ((i1.e_2) player.named("1-0")).getChildren().get(0).w();
        // The goal at 1-0 is also fixed; its first child's value after the press differs from the
        // one read before it.
        assertNotEquals(highlight.b, pulsing.b, 0.01f);
    }

    @Test
    public void solve() {
        Player player = new Player();
        player.tap(player.label("Play"));
        i1.b_2 tile = player.named("0-1");
        // One turn of A1's straight, from N-S to E-W, joins the generator's east side to the
        // goal's west side.
        player.tap(layer(tile));
        player.frames(60);
        assertEquals("[A1]", Player.saved().getString("solved", ""));
        assertNotNull(player.label(TUTORIAL_MESSAGE));
        assertEquals(List.of("user_a_wind_short.ogg", "user_c_laugh.ogg"), Player.sounds());
        // Once A1 is solved, a further tap leaves the tile at -90.
        player.tap(layer(tile));
        assertEquals(-90f, tile.getRotation(), 0.01f);
    }

    @Test
    public void nextRiddle() {
        Player player = new Player();
        player.tap(player.label("Play"));
        player.tap(layer(player.named("0-1")));
        player.frames(60);
        player.tap(player.label(TUTORIAL_MESSAGE));
        assertNotNull(player.label("A2"));
    }

    @Test
    public void back() {
        Player player = new Player();
        player.tap(player.label("Play"));
        // Both the back key and the back image return from a riddle to the menu; only back on the
        // menu finishes the activity.
        player.back();
        assertNotNull(player.label("Play"));
        player.tap(player.label("Play"));
        player.tap(player.image("back"));
        assertNotNull(player.label("Play"));
        assertFalse(player.activity.isFinishing());
        player.back();
        assertTrue(player.activity.isFinishing());
    }
}
