/*
 * Stand-in for the game engine: the font factory. It draws nothing and plays nothing.
 */
package y2;

import android.content.res.AssetManager;

public class b_2 {
    private static String assetBasePath = "";

    public static void c(String basePath) {
        assetBasePath = basePath;
    }

    public static a_2 a(v1.a_2 fontManager, f3.a_2 texture, AssetManager assets, String file, float size, boolean antiAlias, int color) {
        return new a_2(assets, assetBasePath + file, size);
    }
}
