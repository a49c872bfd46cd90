package app.game;

import q0.b_2;

/**
 * A font's name paired with its texture.
 */
public interface FontInfo {

    public String getName();

    public b_2 getTexture();

}
