/*
 * Stand-in for the game engine: a font, read from its asset when loaded. It draws nothing and plays nothing.
 */
package y2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    private final AssetManager assets;
    private final String assetPath;
    public final float size;

    a_2(AssetManager assets, String assetPath, float size) {
        this.assets = assets;
        this.assetPath = assetPath;
        this.size = size;
    }

    public void k() {
        try (InputStream in = assets.open(assetPath)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load font " + assetPath, e);
        }
    }

    /**
     * A glyph is taken as six tenths of the font size wide.
     */
    public float width(CharSequence text) {
        return 0.6f * size * text.length();
    }
}
