/*
 * Stand-in for the game engine: a sound; g() plays it, and plays counts how often. It draws nothing and plays nothing.
 */
package t1;

public class a_2 {
    public int plays;

    public void g() {
        plays++;
    }
}
