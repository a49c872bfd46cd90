package app.game;

/**
 * Volume, locale and skin settings, with an explicit save.
 */
public interface Preferences {
    public int getVolume();
    public void setLocale(String lang);
    public void setSkin(String skin);
    public void save();
}
