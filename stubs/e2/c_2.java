/*
 * Stand-in for the game engine: an entity modifier: it changes its entity over its duration and tells its listener when it starts (a) and ends (b). It draws nothing and plays nothing.
 */
package e2;

public abstract class c_2 implements g4.e_2<d2.b_2> {
    public interface a_2 {
        void a(g4.e_2<d2.b_2> modifier, d2.b_2 entity);

        void b(g4.e_2<d2.b_2> modifier, d2.b_2 entity);
    }

    private final float duration;
    private final a_2 listener;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected c_2(float duration, a_2 listener) {
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public void f() {
        elapsed = 0.0f;
        started = false;
        finished = false;
    }

    public void update(float seconds, d2.b_2 entity) {
        if (finished) {
            return;
        }
        if (!started) {
            started = true;
            listener.a(this, entity);
        }
        elapsed = Math.min(duration, elapsed + seconds);
        apply(entity, elapsed / duration);
        if (elapsed >= duration) {
            finished = true;
            listener.b(this, entity);
        }
    }

    protected abstract void apply(d2.b_2 entity, float progress);
}
