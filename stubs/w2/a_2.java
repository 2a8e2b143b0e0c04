/*
 * Stand-in for the game engine: a touch event in camera coordinates: a() the action (0 down), d() x, e() y. It draws nothing and plays nothing.
 */
package w2;

public class a_2 {
    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int a() {
        return action;
    }

    public float d() {
        return x;
    }

    public float e() {
        return y;
    }
}
