/*
 * Stand-in for the game engine: the texture formats. It draws nothing and plays nothing.
 */
package texture;

public class TextureFormat {
    public static final d3.f_2 DEFAULT = d3.f_2.g;
}
