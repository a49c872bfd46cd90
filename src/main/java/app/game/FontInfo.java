package app.game;

import q0.b_2;

/**
 * The screen's background colour and the status bar's colour as a hex text.
 */
public interface FontInfo {

    public String getStatusBarColor();

    public b_2 getBackgroundColor();

}
