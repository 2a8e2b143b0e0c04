/*
 * Stand-in for the game engine: the ratio resolution policy. It draws nothing and plays nothing.
 */
package c2;

public class c_2 {
    public c_2(float width, float height) {
    }
}
