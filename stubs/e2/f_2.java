/*
 * Stand-in for the game engine: a modifier that turns its entity by an angle. It draws nothing and plays nothing.
 */
package e2;

public class f_2 extends c_2 {
    private final float angle;
    private float applied;

    public f_2(float duration, float angle, a_2 listener) {
        super(duration, listener);
        this.angle = angle;
    }

    @Override
    public void f() {
        super.f();
        applied = 0.0f;
    }

    @Override
    protected void apply(d2.b_2 entity, float progress) {
        entity.rotation += angle * progress - applied;
        applied = angle * progress;
    }
}
