/*
 * Stand-in for the game engine: a texture region from an image asset, cut into columns x rows tiles; its size is one tile's. It draws nothing and plays nothing.
 */
package sprites;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class TextureRegion {
    public final f3.a_2 texture;
    public final int width;
    public final int height;

    protected TextureRegion(f3.a_2 texture, Context context, String assetPath, int columns, int rows) {
        int[] size = imageSize(context, assetPath);
        this.texture = texture;
        this.width = size[0] / columns;
        this.height = size[1] / rows;
        texture.source = assetPath;
    }

    public float d() {
        return width;
    }

    /**
     * Width and height from the PNG header: the signature and the IHDR chunk's length and type
     * take the first 16 bytes.
     */
    private static int[] imageSize(Context context, String assetPath) {
        try (DataInputStream in = new DataInputStream(context.getAssets().open(assetPath))) {
            in.skipBytes(16);
            return new int[]{in.readInt(), in.readInt()};
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load image " + assetPath, e);
        }
    }
}
