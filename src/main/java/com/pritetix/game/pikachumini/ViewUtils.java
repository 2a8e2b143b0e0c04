/*
 * Static shortcuts to a context's display metrics and to findViewById, whose result type is
 * inferred from the caller.
 */
package com.pritetix.game.pikachumini;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ViewUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }
}
