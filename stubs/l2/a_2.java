/*
 * Stand-in for the game engine: a menu item. It draws nothing and plays nothing.
 */
package l2;

public interface a_2 {
    int j();
}
