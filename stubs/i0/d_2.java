// Stand-in for the game framework's asset manager: loads from the app's assets, draws nothing.
package i0;

import android.content.res.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class d_2 {
    private final Map<String, Object> loaded = new LinkedHashMap<>();
    private final Map<String, Queued> queue = new LinkedHashMap<>();

    private static final class Queued {
        final Class<?> type;
        final Object params;

        Queued(Class<?> type, Object params) {
            this.type = type;
            this.params = params;
        }
    }

    /** Queue a load; ignored when the asset is already loaded or queued. */
    public void X(String name, Class<?> type) {
        Y(name, type, null);
    }

    /** Queue a load with loader parameters; ignored when the asset is already loaded or queued. */
    public void Y(String name, Class<?> type, Object params) {
        // A repeat is ignored whatever its type, unlike libGDX's AssetManager, which counts
        // another reference for the same type and throws for a different one.
        if (!loaded.containsKey(name) && !queue.containsKey(name)) {
            queue.put(name, new Queued(type, params));
        }
    }

    /** Finish all queued loads. */
    public void t() {
        while (!queue.isEmpty()) {
            Iterator<Map.Entry<String, Queued>> first = queue.entrySet().iterator();
            Map.Entry<String, Queued> entry = first.next();
            first.remove();
            load(entry.getKey(), entry.getValue().type, entry.getValue().params);
        }
    }

    /** Is the asset loaded? */
    public boolean W(String name) {
        return loaded.containsKey(name);
    }

    /** A loaded asset of this type. */
    public <T> T y(String name, Class<T> type) {
        Object asset = loaded.get(name);
        if (!type.isInstance(asset)) {
            throw new GdxRuntimeException("Asset not loaded: " + name);
        }
        return type.cast(asset);
    }

    /** A loaded asset. */
    public Object x(String name) {
        Object asset = loaded.get(name);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + name);
        }
        return asset;
    }

    /** Dispose: forget every asset, loaded or queued. */
    public void a() {
        // Assets are only forgotten, not disposed, unlike libGDX's AssetManager.dispose, which
        // disposes each loaded asset.
        loaded.clear();
        queue.clear();
    }

    private void load(String name, Class<?> type, Object params) {
        if (loaded.containsKey(name)) {
            return;
        }
        Object asset;
        try {
            asset = read(name, type, params);
        } catch (RuntimeException e) {
            GdxRuntimeException error = new GdxRuntimeException("Couldn't load asset: " + name);
            error.initCause(e);
            throw error;
        }
        loaded.put(name, asset);
    }

    private Object read(String name, Class<?> type, Object params) {
        AssetFile file = new AssetFile(assets(), name);
        if (type == l0.b_2.class) {
            requireFile(file);
            return new l0.b_2(name);
        }
        if (type == r0.l_2.class) {
            TextureAtlas.TextureAtlasData data = new TextureAtlas.TextureAtlasData(file, file.parent(), false);
            for (TextureAtlas.TextureAtlasData.Page page : data.getPages()) {
                requireFile(page.textureFile);
            }
            return new r0.l_2(data);
        }
        if (type == r0.b_2.class) {
            return readFont(file, (j0.c_2.a_2) params);
        }
        if (type == m1.m_2.class) {
            return readStrings(new AssetFile(assets(), name + ".properties"));
        }
        throw new GdxRuntimeException("No loader for type: " + type.getName());
    }

    private r0.b_2 readFont(AssetFile file, j0.c_2.a_2 params) {
        BitmapFont.BitmapFontData data = new BitmapFont.BitmapFontData(file, false);
        String[] images = data.getImagePaths();
        r0.m_2[] pages = new r0.m_2[images.length];
        // The font's pages are regions of the atlas its parameters name, named after the page images.
        load(params.g, r0.l_2.class, null);
        r0.l_2 atlas = (r0.l_2) loaded.get(params.g);
        for (int i = 0; i < images.length; i++) {
            String region = new AssetFile(assets(), images[i]).nameWithoutExtension();
            pages[i] = atlas.l(region);
            if (pages[i] == null) {
                throw new GdxRuntimeException("Could not find font region " + region + " in atlas " + params.g);
            }
        }
        return new r0.b_2(data, pages);
    }

    private m1.m_2 readStrings(AssetFile file) {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(file.read(), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            GdxRuntimeException error = new GdxRuntimeException("Error reading file: " + file.path());
            error.initCause(e);
            throw error;
        }
        return new m1.m_2(properties);
    }

    private static void requireFile(com.badlogic.gdx.files.FileHandle file) {
        if (!file.exists()) {
            throw new GdxRuntimeException("File not found in assets: " + file.path());
        }
    }

    private static AssetManager assets() {
        return h0.i_2.a.getActivity().getAssets();
    }
}
