/*
 * Stand-in for the game engine: the frames-per-second log. It draws nothing and plays nothing.
 */
package t2;

import android.util.Log;

public class c_2 implements b_2 {
    private int frames;
    private float elapsed;

    @Override
    public void a(float seconds) {
        frames++;
        elapsed += seconds;
        if (elapsed >= 1.0f) {
            Log.d("Engine", "fps: " + frames / elapsed);
            b();
        }
    }

    @Override
    public void b() {
        frames = 0;
        elapsed = 0.0f;
    }
}
