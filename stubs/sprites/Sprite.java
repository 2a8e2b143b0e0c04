/*
 * Stand-in for the game engine: a tiled texture region: frames are its tiles. It draws nothing and plays nothing.
 */
package sprites;

import android.content.Context;

public class Sprite extends TextureRegion {
    public final int columns;
    public final int rows;

    public Sprite(f3.a_2 texture, Context context, String assetPath, int columns, int rows) {
        super(texture, context, assetPath, columns, rows);
        this.columns = columns;
        this.rows = rows;
    }
}
