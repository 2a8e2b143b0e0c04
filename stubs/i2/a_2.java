/*
 * Stand-in for the game engine: a plain colour background. It draws nothing and plays nothing.
 */
package i2;

public class a_2 {
    public a_2(float red, float green, float blue, float alpha) {
    }
}
