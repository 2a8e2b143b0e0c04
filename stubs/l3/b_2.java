/*
 * Stand-in for the game engine: a texture region taken whole from an image asset. It draws nothing and plays nothing.
 */
package l3;

import android.content.Context;

public class b_2 extends sprites.TextureRegion {
    public b_2(f3.a_2 texture, Context context, String assetPath) {
        super(texture, context, assetPath, 1, 1);
    }
}
