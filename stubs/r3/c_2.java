/*
 * Stand-in for the game engine: the base game activity; it builds the engine from d() in onCreate, turns landscape, shows its render view and creates the game (G, then H) on the first resume. It draws nothing and plays nothing.
 */
package r3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public abstract class c_2 extends Activity {
    protected v1.a_2 a;
    protected p3.d_2 c;
    private final n3.e_2 vertexBuffers = new n3.e_2();
    private boolean created;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        a = new v1.a_2(d());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        c = new p3.d_2(this);
        c.b(a, this);
        setContentView(c);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!created) {
            created = true;
            v();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        z();
    }

    protected synchronized void v() {
        G();
        a.y(H());
    }

    public synchronized void z() {
        a.I();
    }

    /**
     * Runs r on the update thread, at the start of the next frame.
     */
    public void E(Runnable r) {
        a.C(r);
    }

    public v1.a_2 s() {
        return a;
    }

    public n3.e_2 t() {
        return vertexBuffers;
    }

    public v1.a_2 p() {
        return a;
    }

    public void h(String text, int duration) {
        runOnUiThread(() -> Toast.makeText(this, text, duration).show());
    }

    public abstract b2.b_2 d();

    protected abstract void G();

    protected abstract h2.e_2 H();
}
