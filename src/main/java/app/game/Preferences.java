package app.game;

/**
 * The platform: status bar height and colour, links and the how-to-play page.
 */
public interface Preferences {
    public int getStatusBarHeight();
    public void openUrl(String url);
    public void setStatusBarColor(String hex);
    public void showInfo();
}
