// Stand-in for the framework's internal file handle: a file in the app's assets/, read through Android's AssetManager.
package i0;

import android.content.res.AssetManager;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStream;

public class AssetFile extends FileHandle {
    private final AssetManager assets;

    public AssetFile(AssetManager assets, String path) {
        super(path, Files.FileType.Internal);
        this.assets = assets;
    }

    @Override
    public InputStream read() {
        try {
            return assets.open(path());
        } catch (IOException e) {
            GdxRuntimeException error = new GdxRuntimeException("File not found in assets: " + path());
            error.initCause(e);
            throw error;
        }
    }

    @Override
    public boolean exists() {
        // A directory counts as missing here, since only open is tried; libGDX's Android internal
        // file handle also lists the asset directory.
        try (InputStream in = assets.open(path())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public FileHandle child(String name) {
        return new AssetFile(assets, path().isEmpty() ? name : path() + "/" + name);
    }

    @Override
    public FileHandle parent() {
        String path = path();
        int slash = path.lastIndexOf('/');
        return new AssetFile(assets, slash < 0 ? "" : path.substring(0, slash));
    }

    @Override
    public FileHandle sibling(String name) {
        return parent().child(name);
    }
}
