/*
 * Stand-in for the game engine: a menu item that is a text. It draws nothing and plays nothing.
 */
package l2;

public class b_2 extends q2.b_2 implements a_2 {
    private final int id;

    public b_2(int id, y2.a_2 font, CharSequence text, n3.e_2 vertexBuffers) {
        super(0.0f, 0.0f, font, text, vertexBuffers);
        this.id = id;
    }

    @Override
    public int j() {
        return id;
    }
}
