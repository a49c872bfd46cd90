/*
 * Backward navigation; TitleBanner calls back() when its title is clicked.
 */
package app.game;

public interface Navigator {

    public void back();

}
