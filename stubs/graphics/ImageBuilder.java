/*
 * Stand-in for the game engine: a texture built when its regions are placed. It draws nothing and plays nothing.
 */
package graphics;

public class ImageBuilder extends f3.a_2 {
    public ImageBuilder(v1.a_2 textureManager, int width, int height) {
        super(textureManager, width, height);
    }

    public void build() {
        g();
    }
}
