/*
 * An Engine that also supplies platform Preferences and the FontInfo colours.
 */
package app.game;

public interface GameEngine extends Engine {

    public Preferences getPreferences();

    public FontInfo getFontInfo();

}
