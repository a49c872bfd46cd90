/*
 * A menu attached to a GameBarHost, opened, closed, refreshed and disposed through these calls,
 * with access to its GameEngine.
 */
package app.game;

public interface GameBarMenu {

    public void attach(GameBarHost host);
    public void refresh();
    public void open();
    public void close();
    public void update();
    public void hide();

    public boolean isOpen();

    public void removeItem(GameBarItem item);

    public void dispose();

    public GameEngine getEngine();
}
