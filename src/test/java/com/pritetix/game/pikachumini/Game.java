/*
 * Builds the game activity from the intent the mode menu actually starts, then reads its private
 * fields and calls its private methods by reflection, so tests can check state by field name.
 * Engine time moves only while the main looper idles: run advances a fixed span, and waitFor
 * advances until a condition holds. The activity's state therefore changes only between those
 * calls. Taps are turned from camera coordinates into the render view's pixels before they are
 * dispatched. save writes the preference files the game reads at start, so it must come before
 * start for the level to be used.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalsatro.game.miniclassic.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as a user does: the mode menu starts it, taps go to the render view, and engine
 * time passes as the main looper idles.
 */
class Game {
    /**
     * Indexed by play mode; ModeMenuTest shows button1 starting mode 3 and button4 mode 0, so the
     * ids run in reverse.
     */
    private static final int[] MODE_BUTTONS = {R.id.button4, R.id.button3, R.id.button2, R.id.button1};

    /**
     * Kept so tests can make the window visible or pause, stop and destroy the game themselves.
     */
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    /**
     * Opens the mode menu and taps the mode's button; the game is resumed, its window not yet
     * shown, and no frame has run.
     */
    Game(int playMode) {
        ChoiseModeActivity menu = Robolectric.buildActivity(ChoiseModeActivity.class).setup().get();
        // The click only queues a start intent carrying the mode; getNextStartedActivity takes
        // that intent off the shadow so it can build the game.
        menu.findViewById(MODE_BUTTONS[playMode]).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // visible() is left out so a caller can still see the loading state; start() calls it.
        controller = Robolectric.buildActivity(MainActivity.class, intent).create().start().postCreate(null).resume();
        activity = controller.get();
    }

    /**
     * A game whose level is set up and shown.
     */
    static Game start(int playMode) {
        Game game = new Game(playMode);
        game.controller.visible();
        // Both fields are set only once the level is set up, so this waits out asset loading;
        // waitFor fails after ten seconds.
        waitFor(() -> game.get("menu") != null && game.get("cardSprites") != null);
        return game;
    }

    /**
     * Stores a level as the game saves it, for the next start of its mode.
     */
    static void save(int playMode, LevelConfigs level) {
        // Two files per mode: one holds the current level number, the other maps the level number
        // as a string to its JSON; for mode 3, level 1, that is key "CURRENT_LEVEL_KEY_3" = 1 and
        // key "1" = JSON. commit writes before returning, so a following start sees the values.
        RuntimeEnvironment.getApplication().getSharedPreferences("SESSION_LEVEL_KEY_" + playMode, 0).edit()
                .putInt("CURRENT_LEVEL_KEY_" + playMode, level.currentLevel).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("LEVEL_MAP_KEY_" + playMode, 0).edit()
                .putString(Integer.toString(level.currentLevel), level.toJson()).commit();
    }

    /**
     * Level 1 with 200 s in all and five hints; callers pass the number of cards they put on the
     * board as remaining, for example 2 for a single pair.
     */
    static LevelConfigs level(int[][] cards, int timeLeft, int remaining) {
        LevelConfigs level = new LevelConfigs();
        level.currentLevel = 1;
        level.totalLevelTime = 200;
        level.currentLevelTime = timeLeft;
        level.remainingCount = remaining;
        level.numberHint = 5;
        level.cardArrayMap = cards;
        return level;
    }

    /**
     * An empty board of mode 3, 8 x 4, with its outer ring.
     */
    static int[][] emptyBoard() {
        // 8 x 4 cells plus one ring cell on each side gives 10 x 6; -1 marks an empty cell, and
        // assertCardsInPairs requires the ring to stay -1.
        int[][] cards = new int[10][6];
        for (int[] line : cards) {
            java.util.Arrays.fill(line, -1);
        }
        return cards;
    }

    /**
     * The pair the game found joinable, once it has found one: a board with none is reshuffled
     * first.
     */
    android.graphics.Point[] hint() {
        // Reads the game's hintPath field once it is non-null; the first and last points are the
        // pair's cells.
        waitFor(() -> get("hintPath") != null);
        return get("hintPath");
    }

    h2.e_2 scene() {
        return get("scene");
    }

    /**
     * The unboxing cast throws if the field is null or is not an Integer.
     */
    int intField(String name) {
        return (Integer) get(name);
    }

    /**
     * The label field must be a q2.b_2; its text is turned into a String for comparison.
     */
    String text(String label) {
        return ((q2.b_2) get(label)).text.toString();
    }

    /**
     * Idles the main looper, where the engine's frames run, until the condition holds; the asset
     * loader runs on its own thread meanwhile.
     */
    static void waitFor(BooleanSupplier condition) {
        // Wall-clock budget of ten seconds; the assert fails with "timed out" once it has passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the looper clock 25 ms so frames run, then sleeps 5 ms of real time
            // so the loader thread can progress; an interrupt becomes a test failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Moves the looper clock only, without real sleeps, so it does not wait for the loader thread;
     * seconds are truncated to ms, e.g. 0.35 gives 350 ms.
     */
    void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * A tap at a point of the camera, sent to the render view in its own pixels.
     */
    void tap(float x, float y) {
        // The activity field named c is the render view that takes touches.
        View view = get("c");
        float camWidth = MainActivity.screenWidth;
        float camHeight = MainActivity.screenHeight;
        // Scales by view pixels per camera unit; with a camera 480 wide and a view 960 px wide, x
        // = 100 becomes 200.
        float vx = x * view.getWidth() / camWidth;
        float vy = y * view.getHeight() / camHeight;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same time and place make up one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
    }

    void tapCell(int a, int b) {
        // Half a tile added to the drawn position puts the tap on the card's middle.
        float half = MainActivity.tileSize / 2;
        tap(cellX(a) + half, cellY(b) + half);
    }

    /**
     * Where the game draws a card of first index a, and of second index b.
     */
    float cellX(int a) {
        // The private method columnX(int) is called by reflection; the cast unboxes the Float it
        // returns.
        return (float) call("columnX", a);
    }

    float cellY(int b) {
        return (float) call("rowY", b);
    }

    /**
     * A tap on the middle of an entity.
     */
    void tap(d2.b_2 entity) {
        tap(entity.x + entity.width / 2, entity.y + entity.height / 2);
    }

    /**
     * The unchecked cast means a wrong T shows up as a ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    <T> T get(String name) {
        try {
            return (T) field(name).get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        // Walks from MainActivity up through its superclasses, so inherited private fields are
        // found too; the first class that declares the name wins.
        for (Class<?> type = MainActivity.class; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        // No class in the chain declares it; get turns this into a test failure.
        throw new NoSuchFieldException(name);
    }

    private Object call(String name, int arg) {
        try {
            // Looks only at methods declared by MainActivity itself that take a single int.
            Method method = MainActivity.class.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            return method.invoke(activity, arg);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
