/*
 * Stand-in for the game engine: the engine; while it is started, frames run on the main looper at a fixed step: queued runnables, its own update handlers, then the scene. It draws nothing and plays nothing.
 */
package v1;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class a_2 {
    public static final long FRAME_MILLIS = 25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final List<t2.b_2> handlers = new ArrayList<>();
    private final Runnable frame = this::onFrame;
    private final b2.b_2 options;
    private h2.e_2 scene;
    private boolean running;

    public a_2(b2.b_2 options) {
        this.options = options;
    }

    public synchronized void G() {
        if (!running) {
            running = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public synchronized void I() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public synchronized boolean m() {
        return running;
    }

    public void y(h2.e_2 scene) {
        this.scene = scene;
    }

    public void z(t2.b_2 updateHandler) {
        handlers.add(updateHandler);
    }

    public void C(Runnable r) {
        queue.add(r);
    }

    public void B(Runnable r, boolean onlyWhenRunning) {
        queue.add(r);
    }

    public a_2 j() {
        return this;
    }

    public a_2 g() {
        return this;
    }

    /**
     * A touch on the render view, in its pixels, goes to the scene in camera coordinates.
     */
    public void A(MotionEvent event, int viewWidth, int viewHeight) {
        if (scene != null) {
            w1.a_2 camera = options.camera;
            scene.touch(new w2.a_2(event.getActionMasked(),
                    camera.x + event.getX() * camera.width / viewWidth,
                    camera.y + event.getY() * camera.height / viewHeight));
        }
    }

    private void onFrame() {
        float seconds = FRAME_MILLIS / 1000.0f;
        for (Runnable r = queue.poll(); r != null; r = queue.poll()) {
            r.run();
        }
        for (t2.b_2 updateHandler : new ArrayList<>(handlers)) {
            updateHandler.a(seconds);
        }
        if (scene != null) {
            scene.update(seconds);
        }
        synchronized (this) {
            if (running) {
                handler.postDelayed(frame, FRAME_MILLIS);
            }
        }
    }
}
