/*
 * Listener whose create callback starts the game on a new MainMenuScreen for the given engine.
 */
package app.halloween;

import app.game.GameEngine;
import app.game.Listener;

public final class MainMenuScreenFactory implements Listener {

	@Override
	public void create(GameEngine engine) {
		engine.setScreen(new MainMenuScreen(engine));
	}

}
