/*
 * Stand-in for the game engine: the screen orientation. It draws nothing and plays nothing.
 */
package b2;

public enum e_2 {
    LANDSCAPE_FIXED
}
