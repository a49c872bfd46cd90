/*
 * Extends the tutorial activity and, after its onCreate, adds one GameScreen built from the
 * Halloween theme and the main menu factory.
 */
package app.halloween

import android.os.Bundle
import app.game.GameScreen
import app.tutorial.TutorialActivity

/**
 * The launcher activity: builds the game with the Halloween theme and its main menu.
 */
class HalloweenActivity : TutorialActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addGameView(GameScreen(this, HalloweenTheme(), MainMenuScreenFactory()))
    }
}
