/*
 * Mode-selection screen. Each of the four buttons asks AdManager to show an interstitial, and the
 * callback starts MainActivity with a PLAY_MODE extra of 3, 2, 1 or 0. The settings button opens a
 * theme dialog. That dialog either writes an icon folder into the "GAME_SETTING" preferences or
 * asks to confirm a reset that clears the saved level preferences of all four modes. Back press is
 * routed to a confirm dialog from MoreAppActivity.
 */
package com.pritetix.game.pikachumini;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.zalsatro.moreapplication.MoreAppActivity;

import com.zalsatro.game.miniclassic.R;

import ads.AdManager;

public class ChoiseModeActivity extends Activity implements OnClickListener {
    private static final String TAG = ChoiseModeActivity.class.getSimpleName();
    /**
     * Created in onCreate and registered for lifecycle callbacks; every click on button1 to
     * button4 goes through it, so it must exist before onClick runs.
     */
    private AdManager adManager;

    /**
     * Puts mode 3 into the intent built in onClick and starts MainActivity; the other three
     * starters differ only in the mode number.
     */
    private void startGameMode3(Intent intent, View view, boolean isLoad)
    {
        intent.putExtra("PLAY_MODE", 3);
        startActivity(intent);
    }
    private void startGameMode2(Intent intent, View view, boolean isLoad)
    {
        intent.putExtra("PLAY_MODE", 2);
        startActivity(intent);
    }
    private void startGameMode1(Intent intent, View view, boolean isLoad)
    {
        intent.putExtra("PLAY_MODE", 1);
        startActivity(intent);
    }
    private void startGameMode0(Intent intent, View view, boolean isLoad)
    {
        intent.putExtra("PLAY_MODE", 0);
        startActivity(intent);
    }

    /**
     * Saves the animal icon folder as GAME_ICON_PATH. commit writes synchronously, so the value is
     * stored before the dialog closes. chooseFruitTheme does the same with the fruit folder.
     */
    private void chooseAnimalTheme(Dialog dialog, View v) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("GAME_SETTING", MODE_PRIVATE).edit();
        editor.putString("GAME_ICON_PATH", "gfx/icons/64x64/animals/");
        editor.commit();
        dialog.dismiss();
    }

    private void chooseFruitTheme(Dialog dialog, View v) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("GAME_SETTING", MODE_PRIVATE).edit();
        editor.putString("GAME_ICON_PATH", "gfx/icons/64x64/fruits/");
        editor.commit();
        dialog.dismiss();
    }

    /**
     * The confirmation alert is shown first and the theme dialog is dismissed after, so the alert
     * is left on screen by itself.
     */
    private void resetAndDismiss(Dialog dialog, View v) {
        showResetConfirmation();
        dialog.dismiss();
    }

    /**
     * "Yes" clears eight preference files: the session and level-map files for modes 0 to 3. apply
     * writes them in the background. "No" only closes the alert.
     */
    private void showResetConfirmation() {
        new AlertDialog.Builder(ChoiseModeActivity.this).setTitle("Reset Game?").setMessage("This action will removed all saved game level!")
                .setPositiveButton("Yes! I'am sure", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ChoiseModeActivity.this.getSharedPreferences("SESSION_LEVEL_KEY_3", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("SESSION_LEVEL_KEY_2", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("SESSION_LEVEL_KEY_1", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("SESSION_LEVEL_KEY_0", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("LEVEL_MAP_KEY_3", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("LEVEL_MAP_KEY_2", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("LEVEL_MAP_KEY_1", MODE_PRIVATE).edit().clear().apply();
                        ChoiseModeActivity.this.getSharedPreferences("LEVEL_MAP_KEY_0", MODE_PRIVATE).edit().clear().apply();
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Uses a plain Dialog rather than BaseDialog. The title is removed and the background made
     * transparent before setContentView, since the window feature must be requested first. Each of
     * the four options dismisses the dialog itself.
     */
    private void showThemeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_select_theme);

        dialog.findViewById(R.id.tv_animals).setOnClickListener(view -> chooseAnimalTheme(dialog, view));
        dialog.findViewById(R.id.tv_fruit).setOnClickListener(view -> chooseFruitTheme(dialog, view));
        dialog.findViewById(R.id.tv_reset_game).setOnClickListener(view -> resetAndDismiss(dialog, view));
        dialog.findViewById(R.id.tv_close).setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
    }

    /**
     * button1 to button4 map to modes 3 down to 0. The intent is captured by the lambda and
     * started only when the ad manager invokes the callback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        switch (id) {
            case R.id.btn_game_setting:
                showThemeDialog();
                break;
            case R.id.button1:
                adManager.showInterstitial((view, isLoad) -> startGameMode3(intent, view, isLoad));
                break;
            case R.id.button2:
                adManager.showInterstitial((view, isLoad) -> startGameMode2(intent, view, isLoad));
                break;
            case R.id.button3:
                adManager.showInterstitial((view, isLoad) -> startGameMode1(intent, view, isLoad));
                break;
            case R.id.button4:
                adManager.showInterstitial((view, isLoad) -> startGameMode0(intent, view, isLoad));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on the Application, so adManager receives lifecycle callbacks for every
        // activity of the app, not only this one.
        adManager = new AdManager(this);
        getApplication().registerActivityLifecycleCallbacks(adManager);
        adManager.setInterstitialAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The layout is inflated with a null parent. The title feature and the fullscreen flag are
        // set before setContentView, as requestWindowFeature requires.
        FrameLayout layout = (FrameLayout) getLayoutInflater().inflate(R.layout.choisemode_screen, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);
        // This activity is the single click listener for all five buttons, and onClick tells them
        // apart by id.
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);

         findViewById(R.id.btn_game_setting).setOnClickListener(this);

    }


    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * super.onBackPressed is not called, so the activity is not finished here; the confirm helper
     * receives this activity, two strings and null.
     */
    @Override
    public void onBackPressed() {
        MoreAppActivity.showConfirmDialog(this,
                "Are you sure?", "End Game",
                null);
    }
}
