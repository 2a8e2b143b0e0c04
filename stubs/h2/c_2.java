/*
 * Stand-in for the game engine: the scene's touch listener. It draws nothing and plays nothing.
 */
package h2;

public interface c_2 {
    boolean F(e_2 scene, w2.a_2 event);
}
