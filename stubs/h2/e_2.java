/*
 * Stand-in for the game engine: the scene: its entities, update handlers, touch areas and a child scene that can hold its updates and touches. It draws nothing and plays nothing.
 */
package h2;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<d2.b_2> children = new ArrayList<>();
    private final List<t2.b_2> handlers = new ArrayList<>();
    private final List<d2.b_2> touchAreas = new ArrayList<>();
    private c_2 listener;
    private e_2 parent;
    private e_2 childScene;
    private boolean childModalUpdate;
    private boolean childModalTouch;

    public void R0(i2.a_2 background) {
    }

    public void S0(boolean backgroundEnabled) {
    }

    public void X0(boolean touchAreaBindingOnActionDown) {
    }

    public void k0(d2.b_2 entity) {
        children.add(entity);
    }

    public void q0(d2.b_2 entity) {
        children.remove(entity);
    }

    /**
     * Registering a handler starts it afresh.
     */
    public void E0(t2.b_2 updateHandler) {
        updateHandler.b();
        handlers.add(updateHandler);
    }

    public void H0(t2.b_2 updateHandler) {
        handlers.remove(updateHandler);
    }

    public void Q0(d2.b_2 area) {
        touchAreas.add(area);
    }

    public void Y0(d2.b_2 area) {
        touchAreas.remove(area);
    }

    public void V0(c_2 listener) {
        this.listener = listener;
    }

    public boolean L0() {
        return childScene != null;
    }

    public void T0(e_2 child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        child.parent = this;
        childScene = child;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    protected void close() {
        if (parent != null) {
            parent.childScene = null;
            parent = null;
        }
    }

    public void update(float seconds) {
        if (childScene != null) {
            childScene.update(seconds);
            if (childModalUpdate) {
                return;
            }
        }
        for (t2.b_2 updateHandler : new ArrayList<>(handlers)) {
            updateHandler.a(seconds);
        }
        for (d2.b_2 entity : new ArrayList<>(children)) {
            entity.update(seconds);
        }
    }

    /**
     * A shown child scene first; then the touch areas under the point, the last registered first,
     * until one takes it; then the scene's listener.
     */
    public boolean touch(w2.a_2 event) {
        if (childScene != null && (childScene.touch(event) || childModalTouch)) {
            return true;
        }
        List<d2.b_2> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            d2.b_2 area = areas.get(i);
            if (area.contains(event.d(), event.e()) && area.B(event, event.d(), event.e())) {
                return true;
            }
        }
        return listener != null && listener.F(this, event);
    }
}
