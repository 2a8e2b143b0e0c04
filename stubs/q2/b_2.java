/*
 * Stand-in for the game engine: a text; its size comes from the font size and the text. It draws nothing and plays nothing.
 */
package q2;

public class b_2 extends d2.b_2 {
    private final y2.a_2 font;
    public CharSequence text;

    public b_2(float x, float y, y2.a_2 font, CharSequence text, n3.e_2 vertexBuffers) {
        this(x, y, font, text, text.length(), vertexBuffers);
    }

    public b_2(float x, float y, y2.a_2 font, CharSequence text, int maxLength, n3.e_2 vertexBuffers) {
        super(x, y, 0.0f, 0.0f);
        this.font = font;
        b1(text);
    }

    public void b1(CharSequence text) {
        this.text = text;
        width = font.width(text);
        height = font.size;
    }
}
