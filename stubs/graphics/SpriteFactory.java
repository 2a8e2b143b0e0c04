/*
 * Stand-in for the game engine: the factory of tiled regions. It draws nothing and plays nothing.
 */
package graphics;

import android.content.Context;

import sprites.Sprite;

public class SpriteFactory {
    public static Sprite create(Texture texture, Context context, String assetPath, int columns, int rows) {
        Sprite sprite = new Sprite(texture, context, assetPath, columns, rows);
        texture.sprites.add(sprite);
        return sprite;
    }
}
