/*
 * Stand-in for the game engine: the device check. It draws nothing and plays nothing.
 */
package o1;

public class a_2 {
    public static boolean e() {
        return true;
    }
}
