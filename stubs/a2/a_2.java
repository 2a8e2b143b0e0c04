/*
 * Stand-in for the game engine: a timer's callback. It draws nothing and plays nothing.
 */
package a2;

public interface a_2 {
    void a(b_2 timer);
}
