/*
 * Stand-in for the game engine: the music factory; it opens the asset, so a missing one fails. It draws nothing and plays nothing.
 */
package r1;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    public static a_2 a(v1.a_2 musicManager, Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new a_2();
    }
}
