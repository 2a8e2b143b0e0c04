/*
 * Stand-in for the game engine: the vertex buffer manager. It draws nothing and plays nothing.
 */
package n3;

public class e_2 {
}
