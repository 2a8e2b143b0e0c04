/*
 * Stand-in for the game engine: a texture: source is the image last placed on it, which is what it shows. It draws nothing and plays nothing.
 */
package f3;

public class a_2 {
    public final int width;
    public final int height;
    public String source;

    public a_2(v1.a_2 textureManager, int width, int height) {
        this(textureManager, width, height, d3.f_2.g);
    }

    public a_2(v1.a_2 textureManager, int width, int height, d3.f_2 options) {
        this.width = width;
        this.height = height;
    }

    /**
     * Nothing to upload: the stand-in has no renderer.
     */
    public void g() {
    }
}
