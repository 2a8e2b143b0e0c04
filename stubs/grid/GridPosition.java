/*
 * Stand-in for the game engine: where regions go on a texture: border, spacing and padding. It draws nothing and plays nothing.
 */
package grid;

public class GridPosition<T> {
    public final int border;
    public final int spacing;
    public final int padding;

    public GridPosition(int border, int spacing, int padding) {
        this.border = border;
        this.spacing = spacing;
        this.padding = padding;
    }
}
