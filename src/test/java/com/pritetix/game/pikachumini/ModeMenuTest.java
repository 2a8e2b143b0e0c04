/*
 * Works the mode menu through its buttons and dialogs: each mode button starts MainActivity with a
 * PLAY_MODE extra, the settings button opens a theme dialog that writes GAME_SETTING or asks to
 * reset saved levels, and back asks before finishing. Dialogs are taken as the latest one the
 * shadows recorded. The main looper is idled after a dialog button is clicked, so work posted by
 * the click runs before the asserts.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import app.zalsatro.moreapplication.MoreAppActivity;

import com.zalsatro.game.miniclassic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own fully
     * set-up menu.
     */
    private final ChoiseModeActivity activity = Robolectric.buildActivity(ChoiseModeActivity.class).setup().get();

    @Test
    public void eachModeButtonRunsTheInterstitialThenOpensTheGameInItsMode() {
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Taking the intent off the shadow leaves the next pass to see only its own button's
            // intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            // The extra runs backwards from the buttons: button1 gives mode 3 and button4 gives
            // mode 0.
            assertEquals(3 - i, started.getIntExtra("PLAY_MODE", -1));
            // The dialog shown last must be closed once the game's intent has been sent.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void themeDialogSavesTheChosenThemeAndCloses() {
        // Read after each click, so it shows whatever the theme dialog has just written.
        SharedPreferences settings = activity.getSharedPreferences("GAME_SETTING", 0);

        // Each theme choice, and the close item, must also close the dialog.
        Dialog dialog = openThemeDialog();
        dialog.findViewById(R.id.tv_fruit).performClick();
        assertEquals("gfx/icons/64x64/fruits/", settings.getString("GAME_ICON_PATH", null));
        assertFalse(dialog.isShowing());

        dialog = openThemeDialog();
        dialog.findViewById(R.id.tv_animals).performClick();
        assertEquals("gfx/icons/64x64/animals/", settings.getString("GAME_ICON_PATH", null));
        assertFalse(dialog.isShowing());

        dialog = openThemeDialog();
        dialog.findViewById(R.id.tv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetGameClearsTheSavedLevelsOnlyOnYes() {
        // The preference files Game.save writes for modes 0 to 3: session files at 0 to 3 and
        // level maps at 4 to 7.
        String[] files = new String[8];
        for (int mode = 0; mode < 4; mode++) {
            files[mode] = "SESSION_LEVEL_KEY_" + mode;
            files[mode + 4] = "LEVEL_MAP_KEY_" + mode;
        }
        for (String file : files) {
            activity.getSharedPreferences(file, 0).edit().putString("1", "saved").commit();
        }

        AlertDialog confirm = openResetConfirmation();
        // No must leave every file as it was; yes must empty all eight.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (String file : files) {
            assertEquals("saved", activity.getSharedPreferences(file, 0).getString("1", null));
        }

        confirm = openResetConfirmation();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (String file : files) {
            assertTrue(file, activity.getSharedPreferences(file, 0).getAll().isEmpty());
        }
    }

    /**
     * The neutral button opens MoreAppActivity and leaves the dialog up; negative closes it
     * without finishing; positive finishes the menu.
     */
    @Test
    public void backAsksToConfirmAndMoreOpensTheOtherApps() {
        AlertDialog dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * After the menu is recreated while its confirmation was up, back on the new menu must show a
     * dialog whose yes finishes that new menu.
     */
    @Test
    public void aMenuRecreatedWhileTheConfirmationShowedAsksAgainForItself() {
        ActivityController<ChoiseModeActivity> controller = Robolectric.buildActivity(ChoiseModeActivity.class).setup();
        controller.get().onBackPressed();
        controller.recreate();
        controller.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    private AlertDialog pressBack() {
        // A down then an up, as a hardware back press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Dialog openThemeDialog() {
        activity.findViewById(R.id.btn_game_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The reset item closes the theme dialog before the confirmation titled "Reset Game?" appears.
     */
    private AlertDialog openResetConfirmation() {
        Dialog theme = openThemeDialog();
        theme.findViewById(R.id.tv_reset_game).performClick();
        assertFalse(theme.isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset Game?", shadowOf(confirm).getTitle().toString());
        return confirm;
    }
}
