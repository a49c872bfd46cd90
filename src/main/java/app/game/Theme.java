/*
 * Supplies the two colours TitleBanner gives its background region and title label.
 */
package app.game;

import q0.b_2;

public interface Theme {

    public b_2 getBackground();

    public b_2 getAccent();
}
