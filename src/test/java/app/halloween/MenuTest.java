/*
 * Drives the menus through Player on a real activity under Robolectric, starting from values
 * written into the saved preferences before the Player is built. Each test finds stage actors by
 * label, name or image and acts with taps, back presses and frames. It then checks the stage, the
 * preferences, started intents or logged sounds.
 */
package app.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Categories, continue, sound, info, more, resize, status bar inset. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static i1.b_2 button(Player player, String category) {
        // The first child of the category's selector group is what gets tapped.
        return ((i1.e_2) player.named("selector." + category)).getChildren().get(0);
    }

    @Test
    public void categories() {
        Player.saved().edit().putString("solved", "[A1]").commit();
        Player player = new Player();
        player.tap(button(player, "A"));
        List<i1.b_2> pumpkins = player.actors().stream()
                .filter(a -> a instanceof k1.e_2 && ((k1.e_2) a).getRegion().getName().equals("flat_whole_pumpkin_solid"))
                .collect(java.util.stream.Collectors.toList());
        assertEquals(3, pumpkins.size());
        // With only A1 saved as solved, the first pumpkin reads 1 and the second 0.45.
        assertEquals(1f, pumpkins.get(0).w().d, 0.01f);
        assertEquals(0.45f, pumpkins.get(1).w().d, 0.01f);
        // A strip of the solved colour marks A1, one of the unsolved colour A2 and A3
        assertEquals(1, player.actors().stream().filter(a -> a.w().b == q0.b_2.m("#4f8f00EE").b).count());
        assertEquals(2, player.actors().stream().filter(a -> a.w().b == q0.b_2.m("#424242EE").b).count());
        player.tap(player.label("A2"));
        // A2 is two tiles wide and high, so a "1-1" tile means its board is up; the category's A3
        // label is gone.
        assertNotNull(player.named("1-1"));
        assertNull(player.label("A3"));
        // The first back returns to the category list, the second to the main menu.
        player.back();
        assertNotNull(player.label("A3"));
        player.back();
        assertNotNull(player.label("Continue"));
    }

    @Test
    public void continueSavedRiddle() {
        // Moves are saved as tile indices: "[1]" is one turn of tile 1, row 0 column 1 of A2.
        Player.saved().edit().putString("solved", "[A1]").putString("current_name", "A2")
                .putString("current_moves", "[1]").commit();
        Player player = new Player();
        // The tile is already turned behind the menu: A2's corner starts at rotation 1, and the
        // saved turn brings it to 2, shown as -180.
        assertEquals(-180f, player.named("0-1").getRotation(), 0.01f);
        player.tap(player.label("Continue"));
        assertNotNull(player.label("A2"));
        assertEquals(-180f, player.named("0-1").getRotation(), 0.01f);
        player.tap(PuzzleTest.layer(player.named("1-1")));
        player.controller.pause();
        // Tile 1-1 is index 1·2 + 1 = 3 on the two-wide board, appended by the time the activity
        // pauses.
        assertEquals("[1,3]", Player.saved().getString("current_moves", ""));
    }

    @Test
    public void sound() {
        Player player = new Player();
        player.tap(player.named("sound"));
        // The setting is saved before any pause.
        assertFalse(Player.saved().getBoolean("sound", true));
        assertNotNull(player.image("gamebar_sound_off"));
        assertNull(player.image("gamebar_sound_on"));
        player.controller.pause().stop().destroy();

        // A second Player reads the saved setting from a fresh activity.
        player = new Player();
        assertNotNull(player.image("gamebar_sound_off"));
        player.tap(player.label("Play"));
        player.tap(PuzzleTest.layer(player.named("0-1")));
        player.frames(60);
        // The same turn logs a wind sound when sound is on; with sound off, nothing is logged.
        assertTrue(Player.sounds().isEmpty());
    }

    @Test
    public void info() {
        Player player = new Player();
        player.tap(player.named("info"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        player.frames(2);
        // Pressing the positive button closes the dialog once two frames have run.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void more() {
        Player player = new Player();
        player.tap(player.named("more"));
        Intent intent = shadowOf(player.activity).getNextStartedActivity();
        // The tap asks the system to view a link.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
        // With no app for the link, the tap opens nothing and the game goes on
        shadowOf(player.activity.getApplication()).checkActivities(true);
        player.tap(player.named("more"));
        // The second tap's start fails, and the Play label still being found shows the menu stayed
        // up.
        assertNotNull(player.label("Play"));
    }

    @Test
    public void resize() {
        Player player = new Player();
        player.view.layout(0, 0, 400, 600);
        player.frames(2);
        // After a 400-wide layout, the stage's h0 and the bar's bounds c both read 400.
        assertEquals(400f, player.game.getStage().h0(), 0.01f);
        assertEquals(400f, player.game.getGameBar().getBounds().c, 0.01f);
        assertNotNull(player.named("info"));
        player.tap(player.label("Play"));
        player.view.layout(0, 0, 320, 470);
        player.frames(2);
        // 320 / 8 = 40: the new width sets the bar's d, as GameBar takes an eighth.
        assertEquals(40f, player.game.getGameBar().getBounds().d, 0.01f);
        assertNotNull(player.label("A1"));
        // The riddle screen shows A1 and no info item.
        assertNull(player.named("info"));
    }

    @Test
    public void statusBarInset() {
        Player player = new Player();
        f1.k_2 viewport = player.game.getViewport();
        float bar = player.game.getGameBar().getBounds().d;
        assertEquals(24f, player.game.getTopInset(), 0.01f);
        // The viewport ends bar + 24 below the stage's e0, and the bar's scene starts exactly
        // there.
        assertEquals(player.game.getStage().e0() - 24f - bar, viewport.b + viewport.d, 0.01f);
        assertEquals(viewport.b + viewport.d, player.game.getGameBar().getScene().K(), 0.01f);
    }
}
