/*
 * Stand-in for the game engine: a line. It draws nothing and plays nothing.
 */
package f2;

public class a_2 extends d2.b_2 {
    public float lineWidth = 1.0f;

    public a_2(float x1, float y1, float x2, float y2, n3.e_2 vertexBuffers) {
        super(x1, y1, x2 - x1, y2 - y1);
    }

    public void S0(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
