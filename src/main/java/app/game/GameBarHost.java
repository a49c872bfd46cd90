/*
 * The bar a GameBarMenu attaches to, exposing its scene and bounds, visibility, title, and items
 * created from a tag and image name.
 */
package app.game;

import f1.k_2;
import i1.e_2;

public interface GameBarHost {

    public e_2 getScene();

    public k_2 getBounds();

    public void show();

    public void hide();

    public void remove();

    public void setTitle(String title);

    public GameBarItem addItem(String tag, String imageName);

    public void setItemEnabled(GameBarItem item, boolean enabled);

    public void clearItems();

    public void swapItems(GameBarItem item1, GameBarItem item2);
}
