/*
 * Stand-in for the game engine: a modifier; f() starts it again. It draws nothing and plays nothing.
 */
package g4;

public interface e_2<T> {
    void f();
}
