/*
 * Stand-in for the game engine: a music track; it keeps whether it plays. It draws nothing and plays nothing.
 */
package r1;

public class a_2 {
    private boolean playing;
    public boolean looping;

    public void g() {
        playing = true;
    }

    public void f() {
        playing = false;
    }

    public boolean k() {
        return playing;
    }

    public void h(boolean looping) {
        this.looping = looping;
    }
}
