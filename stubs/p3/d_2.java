/*
 * Stand-in for the game engine: the render view; its touches go to the engine. It draws nothing and plays nothing.
 */
package p3;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class d_2 extends View {
    private v1.a_2 engine;

    public d_2(Context context) {
        super(context);
    }

    public void b(v1.a_2 engine, Activity activity) {
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        engine.A(event, getWidth(), getHeight());
        return true;
    }
}
