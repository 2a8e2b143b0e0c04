/*
 * Stand-in for the game engine: the factory of texture regions from image assets. It draws nothing and plays nothing.
 */
package f3;

import android.content.Context;

public class b_2 {
    public static l3.b_2 a(a_2 texture, Context context, String assetPath, int x, int y) {
        return new l3.b_2(texture, context, assetPath);
    }
}
