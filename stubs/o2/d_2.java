/*
 * Stand-in for the game engine: a sprite: an entity the size of its texture region. It draws nothing and plays nothing.
 */
package o2;

public class d_2 extends d2.b_2 {
    public final sprites.TextureRegion region;

    public d_2(float x, float y, sprites.TextureRegion region, n3.e_2 vertexBuffers) {
        super(x, y, region.width, region.height);
        this.region = region;
    }
}
