/*
 * Names and textures for an item's normal and selected appearance.
 */
package app.game;

import q0.b_2;

public interface ItemSkin {

    public String getNormalName();

    public String getSelectedName();

    public b_2 getNormalTexture();

    public b_2 getSelectedTexture();
}
