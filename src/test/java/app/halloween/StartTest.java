/*
 * Starts the app through Player under Robolectric and checks that its first screen shows the named
 * actors, the Play label, the logo image and the expected status bar colour.
 */
package app.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The README's start command runs it and reads what the main menu shows. */
    @Test
    public void startShowsTheMainMenu() {
        Player player = new Player();

        // These two lines only print, for reading in the test output: the non-empty texts of
        // k1.h_2 actors, and the game bar's k1.e_2 region names other than whitepixel. Nothing is
        // asserted on them.
        System.out.println("Main menu texts: " + player.actors().stream().filter(a -> a instanceof k1.h_2)
                .map(a -> ((k1.h_2) a).getText()).filter(t -> !t.isEmpty()).collect(Collectors.toList()));
        System.out.println("Game bar: " + player.game.getGameBar().getScene().getChildren().stream()
                .filter(a -> a instanceof k1.e_2).map(a -> ((k1.e_2) a).getRegion().getName())
                .filter(n -> !n.equals("whitepixel")).collect(Collectors.toList()));

        // Each lookup only has to return non-null; position and visibility are not checked.
        assertNotNull(player.named("selector.A"));
        assertNotNull(player.named("selector.C"));
        assertNotNull(player.named("0-1"));
        assertNotNull(player.label("Play"));
        assertEquals(Color.parseColor("#39112d"), player.activity.getWindow().getStatusBarColor());
        assertNotNull(player.image("logo"));
        assertNotNull(player.named("info"));
        assertNotNull(player.named("sound"));
        assertNotNull(player.named("more"));
    }
}
