/*
 * Checks that the package's launch intent names the mode menu and that the menu built from it
 * shows the four mode buttons and the settings button. Visibility and isShown are both checked,
 * since a view can be VISIBLE while a parent hides it.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsatro.game.miniclassic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app: the launcher as the manifest names it, opened as a user opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherShowsTheModeMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // Built by the package manager from the manifest, so this follows the same route the
        // launcher uses.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ChoiseModeActivity.class.getName(), launch.getComponent().getClassName());
        ChoiseModeActivity activity = Robolectric.buildActivity(ChoiseModeActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.btn_game_setting}) {
            View button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.isShown());
        }
    }
}
