/*
 * A game-bar entry known by its tag; SimpleGameBarItem implements it.
 */
package app.game;

public interface GameBarItem {

    public String getTag();

}
