/*
 * Stand-in for the game engine: the menu scene; a touch on one of its items goes to its listener. It draws nothing and plays nothing.
 */
package j2;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends h2.e_2 {
    public interface a_3 {
        boolean b(a_2 menu, l2.a_2 item, float x, float y);
    }

    public final List<m2.b_2> items = new ArrayList<>();
    private final w1.a_2 camera;
    private a_3 listener;

    public a_2(w1.a_2 camera) {
        this.camera = camera;
    }

    public void Z0(m2.b_2 item) {
        items.add(item);
        k0(item);
    }

    /**
     * Stacks the items in the middle of the camera, one under the other.
     */
    public void a1() {
        float height = 0.0f;
        for (m2.b_2 item : items) {
            height += item.a();
        }
        float y = (camera.height - height) / 2.0f;
        for (m2.b_2 item : items) {
            item.Z((camera.width - item.N0()) / 2.0f, y);
            y += item.a();
        }
    }

    public void e1(a_3 listener) {
        this.listener = listener;
    }

    /**
     * Closes the menu: its parent scene runs and takes touches again.
     */
    public void b1() {
        close();
    }

    @Override
    public boolean touch(w2.a_2 event) {
        if (event.a() == 0 && listener != null) {
            for (m2.b_2 item : items) {
                if (item.contains(event.d(), event.e())) {
                    return listener.b(this, item, event.d(), event.e());
                }
            }
        }
        return false;
    }
}
