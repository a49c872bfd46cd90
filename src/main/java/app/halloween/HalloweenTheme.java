/*
 * Supplies fixed Halloween colours and image names to the engine through the FontInfo, ItemSkin
 * and Theme interfaces. Every value is set once in the constructor, and each getter returns one
 * stored field.
 */
package app.halloween;

import app.game.FontInfo;
import app.game.ItemSkin;
import app.game.Theme;

import q0.b_2;

/**
 * Getter names do not follow the fields: getBackground returns the overlay colour and getAccent the
 * highlight colour.
 */
public final class HalloweenTheme implements FontInfo, ItemSkin, Theme {
	private final String themeName;
	private final b_2 backgroundColor;
	private final String backgroundHex;
	private final b_2 panelColor;
	private final b_2 accentColor;
	private final String logoImage;
	private final String backImage;
	private final b_2 highlightColor;
	private final b_2 overlayColor;
	private final b_2 dimColor;
	private final b_2 brightColor;
	private final b_2 whiteColor;
	private final b_2 leafColor;
	
	public HalloweenTheme() {
		super();
		this.themeName = "halloween";
		// Same colour text as CategoryScreen's bgColor and MainMenuScreen's background rectangle.
		this.backgroundColor = b_2.m("#3a182e");
		// Kept as text rather than a colour object because getStatusBarColor returns it as is.
		this.backgroundHex = "#39112d";
		this.panelColor = b_2.m("#531942EE");
		this.accentColor = b_2.m("#f36736");
		this.logoImage = "logo.png";
		this.backImage = "back.png";
		this.highlightColor = b_2.m("#f8ea48");
		this.overlayColor = b_2.m("#4b223cCC");
		this.dimColor = b_2.m("#5E5E5EAA");
		this.brightColor = b_2.m("#fbf209");
		this.whiteColor = b_2.m("#ffffff");
		this.leafColor = b_2.m("#283f0d");
	}

	@Override
	public b_2 getBackground() {
		return overlayColor;
	}

	@Override
	public b_2 getNormalTexture() {
		return panelColor;
	}

	@Override
	public b_2 getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public String getStatusBarColor() {
		return backgroundHex;
	}

	@Override
	public b_2 getAccent() {
		return highlightColor;
	}

	@Override
	public b_2 getSelectedTexture() {
		return accentColor;
	}

	@Override
	public String getNormalName() {
		// Returns an image file name, not a colour; getSelectedName likewise returns the back
		// image name.
		return logoImage;
	}

	@Override
	public String getSelectedName() {
		return backImage;
	}

}
