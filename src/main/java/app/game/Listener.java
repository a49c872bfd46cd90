/*
 * A single callback that hands the implementer the GameEngine to build screens with.
 */
package app.game;

/**
 * GameScreen calls create once the game has started, to install its first screen.
 */
public interface Listener {

    public void create(GameEngine engine);

}
