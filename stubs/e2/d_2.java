/*
 * Stand-in for the game engine: a modifier that moves its entity along x. It draws nothing and plays nothing.
 */
package e2;

public class d_2 extends c_2 {
    private final float fromX;
    private final float toX;

    public d_2(float duration, float fromX, float toX, a_2 listener) {
        super(duration, listener);
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    protected void apply(d2.b_2 entity, float progress) {
        entity.E(fromX + (toX - fromX) * progress);
    }
}
