/*
 * Declares the services screens draw on: stored settings and arrays, sounds, fonts and regions,
 * strings, the stage and its insets, actor layout and the game bar host. TitleBanner reaches
 * getStage, loadRegion and fitToViewport through GameEngine.
 */
package app.game;

import f1.k_2;
import i1.b_2;
import i1.h_2;

import java.util.List;

public interface Engine {

    public String getSetting(String collection, String id, String defValue);

    public void loadSound(String key);

    public void saveSetting(String key, String name, String value);

    public m1.m_2 getStrings();

    public h_2 getStage();

    public void setScreen(GameBarMenu screen);

    public List<String> listNames(String key, String value);

    public r0.b_2 loadFont(String name);

    public r0.m_2 loadRegion(String name);

    /**
     * Callers that leave out fillContainer go through CenterAndScaleKt, which passes false.
     */
    public void centerAndScale(b_2 actor, k_2 from,
                      k_2 to, final boolean fillContainer);

    public float getTopInset();

    public float getGameBarHeight();

    public void fitToViewport(b_2 actor, k_2 location);

    public void setSoundOn(boolean on);

    public void playSound(String key);

    public boolean isSoundOn();

    public <T> void saveArray(String collection, String id, T[] values);

    public List<Integer> listIds(String key, String value);

    public GameBarHost getGameBar();
}
