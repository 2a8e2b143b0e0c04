/*
 * Stand-in for the game engine: the camera: the part of the scene the render view shows. It draws nothing and plays nothing.
 */
package w1;

public class a_2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public a_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
