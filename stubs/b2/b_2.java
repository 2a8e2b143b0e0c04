/*
 * Stand-in for the game engine: the engine options. It draws nothing and plays nothing.
 */
package b2;

public class b_2 {
    public final w1.a_2 camera;

    public b_2(boolean fullscreen, e_2 orientation, c2.c_2 resolutionPolicy, w1.a_2 camera) {
        this.camera = camera;
    }

    public b_2 a() {
        return this;
    }

    public b_2 e(boolean needsMusic) {
        return this;
    }

    public b_2 d(boolean needsSound) {
        return this;
    }
}
