/*
 * Receives a selected game-bar item, or notice that the bar was dismissed.
 */
package app.game;

public interface GameBarListener {

    public void onItemSelected(GameBarItem item);

    public void onDismiss();
}
