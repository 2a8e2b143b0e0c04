/*
 * Stand-in for the game engine: an entity: place, size, scale, rotation, visibility and its modifiers. It draws nothing and plays nothing.
 */
package d2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public float x;
    public float y;
    public float width;
    public float height;
    public float scale = 1.0f;
    public float rotation;
    public boolean visible = true;
    private final List<e2.c_2> modifiers = new ArrayList<>();

    public b_2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void Z(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void E(float x) {
        this.x = x;
    }

    public void a0(float y) {
        this.y = y;
    }

    public float v0() {
        return x;
    }

    public float N0() {
        return width;
    }

    public float a() {
        return height;
    }

    public void R0(float height) {
        this.height = height;
    }

    public void F0(float scale) {
        this.scale = scale;
    }

    public void G0(boolean visible) {
        this.visible = visible;
    }

    /**
     * The colour is dropped here, unlike the engine's entity, which stores it and tints with it.
     */
    public void i(c4.a_2 color) {
    }

    public void b0(int sourceBlend, int destinationBlend) {
    }

    public void k(e2.c_2 modifier) {
        modifiers.add(modifier);
    }

    public void l0() {
        modifiers.clear();
    }

    /**
     * The stand-in's entities hold no update handlers of their own.
     */
    public void m0() {
    }

    public boolean B(w2.a_2 event, float x, float y) {
        return false;
    }

    public boolean contains(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    public void update(float seconds) {
        for (e2.c_2 modifier : new ArrayList<>(modifiers)) {
            modifier.update(seconds, this);
        }
    }
}
