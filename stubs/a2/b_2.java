/*
 * Stand-in for the game engine: a timer: it calls back after its time, once or repeating, until f() stops it; registering it again starts it afresh. It draws nothing and plays nothing.
 */
package a2;

public class b_2 implements t2.b_2 {
    /**
     * Frame steps add up in float, so a time reached within this margin counts as reached.
     */
    private static final float MARGIN = 0.0001f;
    private final float seconds;
    private final boolean repeat;
    private final a_2 callback;
    private float elapsed;
    private boolean stopped;

    public b_2(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    public b_2(float seconds, boolean repeat, a_2 callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    public void f() {
        stopped = true;
    }

    @Override
    public void a(float seconds) {
        if (stopped) {
            return;
        }
        elapsed += seconds;
        if (elapsed + MARGIN >= this.seconds) {
            elapsed -= this.seconds;
            stopped = !repeat;
            callback.a(this);
        }
    }

    @Override
    public void b() {
        elapsed = 0.0f;
        stopped = false;
    }
}
