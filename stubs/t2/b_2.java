/*
 * Stand-in for the game engine: an update handler: a(seconds) each frame, b() resets it. It draws nothing and plays nothing.
 */
package t2;

public interface b_2 {
    void a(float seconds);

    void b();
}
