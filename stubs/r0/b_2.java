// Stand-in for the game framework's bitmap font: the parsed .fnt data and its page regions; draws nothing.
package r0;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class b_2 {
    private final BitmapFont.BitmapFontData data;
    private final m_2[] pages;

    public b_2(BitmapFont.BitmapFontData data, m_2[] pages) {
        this.data = data;
        this.pages = pages;
    }
}
