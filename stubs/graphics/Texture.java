/*
 * Stand-in for the game engine: a texture that places its tiled regions when applied. It draws nothing and plays nothing.
 */
package graphics;

import java.util.ArrayList;
import java.util.List;

import grid.GridBuilder.GridException;
import grid.GridPosition;
import sprites.Sprite;

public class Texture extends f3.a_2 {
    final List<Sprite> sprites = new ArrayList<>();

    public Texture(v1.a_2 textureManager, int width, int height, d3.f_2 format) {
        super(textureManager, width, height, format);
    }

    /**
     * Fails when a region with its border and padding does not fit on the texture.
     */
    public void setPosition(GridPosition<?> position) throws GridException {
        int margin = 2 * (position.border + position.padding);
        for (Sprite sprite : sprites) {
            if (sprite.width * sprite.columns + margin > width || sprite.height * sprite.rows + margin > height) {
                throw new GridException("Region does not fit on a " + width + "x" + height + " texture");
            }
        }
    }

    public void apply() throws GridException {
        g();
    }
}
