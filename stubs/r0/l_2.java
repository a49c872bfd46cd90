// Stand-in for the game framework's texture atlas: regions parsed from the atlas file, one texture per page, no GL.
package r0;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 {
    private final Map<String, m_2> regions = new LinkedHashMap<>();

    public l_2(TextureAtlas.TextureAtlasData data) {
        Map<TextureAtlas.TextureAtlasData.Page, q0.m_2> textures = new HashMap<>();
        for (TextureAtlas.TextureAtlasData.Page page : data.getPages()) {
            textures.put(page, new q0.m_2());
        }
        for (TextureAtlas.TextureAtlasData.Region region : data.getRegions()) {
            // Only the name and page are kept; the framework's regions also hold bounds.
            regions.putIfAbsent(region.name, new m_2(region.name, textures.get(region.page)));
        }
    }

    /** The region with this name, or null. */
    public m_2 l(String name) {
        return regions.get(name);
    }
}
