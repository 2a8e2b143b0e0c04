/*
 * Stand-in for the game engine: a colour. It draws nothing and plays nothing.
 */
package c4;

public class a_2 {
    public static final a_2 g = new a_2(0.0f, 0.0f, 0.0f);
    public static final a_2 i = new a_2(1.0f, 0.0f, 0.0f);

    public a_2(float red, float green, float blue) {
    }
}
