/*
 * Stand-in for the game engine: the sound factory; it opens the asset, so a missing one fails. It draws nothing and plays nothing.
 */
package t1;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    public static a_2 a(v1.a_2 soundManager, Context context, String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new a_2();
    }
}
