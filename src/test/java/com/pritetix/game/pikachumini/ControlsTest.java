/*
 * Plays the game screen through the Game helper and checks the controls around the board: pause
 * and the pause menu, hints and hint coins, music and sound, the back and menu keys, the card
 * theme and banner area, and activity pause. Most checks read the level clock. A held clock keeps
 * levelTimeLeft after simulated time passes, and a running one drops it by one per second. Dialog
 * buttons and keys go through helpers that idle the main looper, so posted work has run before the
 * asserts.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalsatro.moreapplication.MoreAppActivity;

import com.zalsatro.game.miniclassic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2.d_2;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * The same preferences file the game writes its music and sound choices to, opened with mode
     * 0.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("GAME_SETTING", 0);

    @Test
    public void pauseButtonHoldsTheClockUntilResume() {
        Game game = Game.start(3);
        game.tap((d2.b_2) game.get("pauseButton"));
        PauseDialog dialog = game.get("pauseDialog");
        assertTrue(dialog.isShowing());
        assertEquals("PAUSE GAME", ((TextView) dialog.findViewById(R.id.tvHeaderText)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnRetry).getVisibility());
        assertTrue(game.scene().L0());
        int timeLeft = game.intField("levelTimeLeft");
        game.run(2.0);
        assertEquals(timeLeft, game.intField("levelTimeLeft"));

        // Resume hides the dialog, and one more second then costs exactly one tick.
        dialog.findViewById(R.id.btnResume).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.scene().L0());
        game.run(1.0);
        assertEquals(timeLeft - 1, game.intField("levelTimeLeft"));
    }

    @Test
    public void hintButtonPulsesTheHintPairOncePerMatchUntilNoHintIsLeft() {
        // Saves a generated level for mode 3 with only two hints, so the second hint spent is the
        // last one.
        LevelConfigs level = Game.level(GameUtils.generateBoard(20, 1, 8, 4, 1), 100, 32);
        level.numberHint = 2;
        Game.save(3, level);
        Game game = Game.start(3);
        Point[] hint = game.hint();
        d2.b_2 button = game.get("hintButton");

        game.tap(button);
        // A tap spends one hint at once, and mid-pulse the first hint cell's sprite is scaled to
        // 0.8.
        game.run(0.95);
        assertEquals("1", game.text("hintCountLabel"));
        assertEquals(0.8f, ((d_2[][]) game.get("cardSprites"))[hint[0].x][hint[0].y].scale, 0.001f);
        // Tapping again while the same pair is shown spends nothing.
        game.tap(button);
        game.run(0.05);
        assertEquals(1, game.intField("hintCount"));

        // Matching the hinted pair by its two ends lets the next tap spend the last hint, which
        // hides both the button and its label.
        game.tapCell(hint[0].x, hint[0].y);
        game.tapCell(hint[hint.length - 1].x, hint[hint.length - 1].y);
        game.run(0.6);
        game.hint();
        game.tap(button);
        game.run(0.05);
        assertEquals(0, game.intField("hintCount"));
        assertFalse(button.visible);
        assertFalse(((d2.b_2) game.get("hintCountLabel")).visible);
    }

    @Test
    public void hintCoinsCrossTheScreenAndATapOnOneAddsAHint() {
        Game.save(3, Game.level(GameUtils.generateBoard(20, 1, 8, 4, 1), 171, 32));
        Game game = Game.start(3);
        // One second in, a coin with the star image is on the scene; 3.6 s later it is gone again.
        game.run(1.0);
        d_2 coin = game.get("hintCoin");
        assertTrue(game.scene().children.contains(coin));
        assertEquals("gfx/star.png", coin.region.texture.source);
        game.run(3.6);
        assertFalse(game.scene().children.contains(coin));

        // A later coin is a different object, and tapping it while it is on screen removes it and
        // raises the count to 6.
        game.run(27.0);
        d_2 second = game.get("hintCoin");
        assertNotSame(coin, second);
        assertTrue(second.x > 0.0f);
        game.tap(second);
        assertEquals(6, game.intField("hintCount"));
        assertEquals("6", game.text("hintCountLabel"));
        assertFalse(game.scene().children.contains(second));
        assertTrue(((d2.b_2) game.get("hintButton")).visible);
    }

    @Test
    public void musicAndSoundButtonsToggleShowTheirStateAndAreKeptForTheNextStart() {
        Game game = Game.start(2);
        d_2 music = game.get("musicButton");
        d_2 sound = game.get("soundButton");
        r1.a_2 track = game.get("bgMusic");

        game.tap(music);
        // Each tap flips the music, its button image and the stored IS_MUSIC_ON in one step.
        assertTrue(track.k());
        assertEquals("gfx/btnMusicOn.png", music.region.texture.source);
        assertTrue(settings.getBoolean("IS_MUSIC_ON", false));
        game.tap(music);
        assertFalse(track.k());
        assertEquals("gfx/btnMusicOff.png", music.region.texture.source);
        assertFalse(settings.getBoolean("IS_MUSIC_ON", true));

        game.tap(sound);
        assertEquals("gfx/btnSoundOn.png", sound.region.texture.source);
        assertTrue(settings.getBoolean("IS_SOUND_ON", false));
        // With sound on, a cell tap plays the scale sound once.
        game.tapCell(1, 1);
        assertEquals(1, ((t1.a_2) game.get("scaleSound")).plays);

        // Music is left on, so a new start after stop and destroy must read both choices back from
        // the settings.
        game.tap(music);
        game.controller.pause().stop().destroy();
        Game again = Game.start(2);
        assertTrue(again.get("soundOn"));
        assertTrue(((r1.a_2) again.get("bgMusic")).k());
    }

    @Test
    public void highscoreButtonSaysComingSoon() {
        Game game = Game.start(1);
        game.tap((d2.b_2) game.get("highscoreButton"));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsReplayResumeShowTheHighScoreResetAndExit() {
        // Stores level 4 first, so a reset back to level 1 shows in both the label and the stored
        // key.
        RuntimeEnvironment.getApplication().getSharedPreferences("SESSION_LEVEL_KEY_3", 0).edit().putInt("CURRENT_LEVEL_KEY_3", 4).commit();
        Game game = Game.start(3);
        j2.a_2 menu = game.get("menu");
        d2.b_2 pause = game.get("pauseButton");
        int[][] board = game.activity.cardGrid;

        game.tap(pause);
        // Item 0 replays: the game runs again on a new card grid array.
        game.tap(menu.items.get(0));
        game.run(0.1);
        assertFalse(game.scene().L0());
        assertNotSame(board, game.activity.cardGrid);

        game.tap(pause);
        game.tap(menu.items.get(2));
        assertFalse(game.scene().L0());

        game.tap(pause);
        // Item 3 only toasts, and the menu stays open, so item 1 can be tapped without pausing
        // again.
        game.tap(menu.items.get(3));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        game.tap(menu.items.get(1));
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Reset Game", shadowOf(reset).getTitle().toString());
        click(reset, DialogInterface.BUTTON_POSITIVE);
        assertFalse(game.scene().L0());
        assertEquals("Level : 1", game.text("levelLabel"));
        assertEquals(1, game.activity.getSharedPreferences("SESSION_LEVEL_KEY_3", 0).getInt("CURRENT_LEVEL_KEY_3", 0));

        game.tap(pause);
        game.tap(menu.items.get(4));
        assertEquals("Confirm Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void answeringNoToResetLetsTheClockRunAgainAfterResume() {
        Game game = Game.start(3);
        j2.a_2 menu = game.get("menu");
        game.tap((d2.b_2) game.get("pauseButton"));
        game.tap(menu.items.get(1));
        // Declining the reset leaves the game paused; only resume, item 2, starts the clock again.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        game.tap(menu.items.get(2));
        int timeLeft = game.intField("levelTimeLeft");
        game.run(1.0);
        assertEquals(timeLeft - 1, game.intField("levelTimeLeft"));
    }

    @Test
    public void menuKeyPausesOrClosesTheMenuAndBackAsksBeforeLeaving() {
        Game game = Game.start(3);
        key(game, KeyEvent.KEYCODE_MENU);
        assertTrue(((PauseDialog) game.get("pauseDialog")).isShowing());
        assertTrue(game.scene().L0());
        // A second menu key closes the menu and unpauses.
        key(game, KeyEvent.KEYCODE_MENU);
        assertFalse(game.scene().L0());

        key(game, KeyEvent.KEYCODE_BACK);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        int timeLeft = game.intField("levelTimeLeft");
        game.run(1.5);
        assertEquals(timeLeft, game.intField("levelTimeLeft"));
        // Cards stay hidden while the exit dialog is up and show again once it is dismissed with
        // the negative button.
        d_2 card = ((d_2[][]) game.get("cardSprites"))[1][1];
        assertFalse(card.visible);
        // The neutral button starts MoreAppActivity but leaves the exit dialog showing.
        click(exit, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(MoreAppActivity.class.getName(), shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isShowing());

        click(exit, DialogInterface.BUTTON_NEGATIVE);
        game.run(1.0);
        assertTrue(card.visible);
        assertEquals(timeLeft - 1, game.intField("levelTimeLeft"));

        key(game, KeyEvent.KEYCODE_BACK);
        click(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void theChosenThemePicksTheCardsAndTheAdAreaHoldsTheBanner() {
        ChoiseModeActivity modes = Robolectric.buildActivity(ChoiseModeActivity.class).setup().get();
        modes.findViewById(R.id.btn_game_setting).performClick();
        // Picking the fruit theme in the settings dialog of the mode screen decides the card
        // images of the next start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fruit).performClick();

        Game game = Game.start(2);
        d_2 card = ((d_2[][]) game.get("cardSprites"))[1][1];
        assertTrue(card.region.texture.source.startsWith("gfx/icons/64x64/fruits/"));
        ViewGroup layout = (ViewGroup) ((ViewGroup) game.activity.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the content layout is the ad area, and its first child must be the
        // StartApp Banner.
        ViewGroup adArea = (ViewGroup) layout.getChildAt(1);
        assertEquals(com.startapp.sdk.ads.banner.Banner.class, adArea.getChildAt(0).getClass());
    }

    @Test
    public void pausingTheActivityPausesTheMusicAndTheEngine() {
        // Music is stored as on before the start, so track.k() begins true.
        settings.edit().putBoolean("IS_MUSIC_ON", true).commit();
        Game game = Game.start(3);
        r1.a_2 track = game.get("bgMusic");
        v1.a_2 engine = game.get("a");
        assertTrue(track.k());

        // Pausing the activity makes track.k() and engine.m() false and holds the clock; resume
        // brings back the music and the clock.
        game.controller.pause();
        assertFalse(track.k());
        assertFalse(engine.m());
        int timeLeft = game.intField("levelTimeLeft");
        game.run(2.0);
        assertEquals(timeLeft, game.intField("levelTimeLeft"));

        game.controller.resume();
        assertTrue(track.k());
        game.run(1.0);
        assertEquals(timeLeft - 1, game.intField("levelTimeLeft"));
    }

    private static void click(AlertDialog dialog, int button) {
        // Idles the main looper after the click so handlers posted by the dialog run before the
        // test checks.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void key(Game game, int code) {
        game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
