/*
 * Runs a tile-matching board game inside an activity. cardGrid holds one icon number per cell,
 * with -1 for empty. Two equal cards are removed when searchPath finds a route between them of at
 * most three straight runs through empty cells. After each removal, slideMode picks how the
 * remaining cards are shifted, and checkAvailableMove then looks for a playable pair, queueing a
 * reshuffle when it finds none. A per-second countdown shrinks the time bar, spawns bonus hint
 * coins and writes the level to SharedPreferences so it can be resumed. configureBoard rewrites
 * the static board sizes from the PLAY_MODE extra, so every value derived from them depends on it
 * having run first.
 */
package com.pritetix.game.pikachumini;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.zalsatro.moreapplication.MoreAppActivity;

import d3.f_2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.HashMap;

import n3.e_2;

import o2.d_2;

/**
 * The static fields are shared layout state. configureBoard overwrites them for the chosen play
 * mode, and every geometry helper, grid allocation and loop bound reads them.
 */
public class MainActivity extends r3.c_2 implements j2.a_2.a_3, h2.c_2 {
    public static int screenWidth = 480;
    public static int screenHeight = 320;
    /**
     * Counts playable cells along the first index of cardGrid. The code maps that index to screen
     * x (columnX, toColumn). Arrays get rowCount + 2 slots, so indexes 0 and rowCount + 1 form a
     * ring around the cards.
     */
    public static int rowCount = 12;
    /**
     * Counts playable cells along the second index of cardGrid, which columnX/rowY and toRow map
     * to screen y. Like rowCount, it gets one extra slot on each side.
     */
    public static int columnCount = 6;
    public static float cardScale = 4.0f;
    public static float tileSize = 64.0f;
    public static MainActivity instance;
    /**
     * Starting value of remainingCount. By default it is 12 * 6 = 72, and configureBoard
     * recomputes it from the mode's sizes.
     */
    public static int cellCount = 72;
    /**
     * Split point on the first grid index for slide modes 9 to 13. With rowCount 12, the integer
     * division 12 / 2 gives 6, so the value is 7. configureBoard recomputes it.
     */
    public static int middleColumn = ((int) Math.floor((rowCount / 2) + 1));

    public static int maxPairsPerCard = 2;


    /**
     * Seeds the per-level clock. startLevel uses levelTimeBase minus 5 seconds per level, then
     * raises the result to a per-mode minimum.
     */
    public static int levelTimeBase = 200;


    public static int labelOffsetY = 0;
    /**
     * Folded into boardOriginY, where the value -10 is halved, so the board sits 5 pixels higher
     * than centred.
     */
    public static int boardPadding = -10;
    public static int fontSize = 30;

    private static final String TAG = MainActivity.class.getName();

    /**
     * searchPath stores the first grid index in row and the second in column. steps counts
     * straight runs from the search start, so 0 is the start cell itself.
     */
    public static class PathNode {
        public int row;
        public int column;
        public int steps;

        public PathNode(int row, int column, int steps) {
            this.row = row;
            this.column = column;
            this.steps = steps;
        }
    }

    private enum Direction {
        Left,
        Right,
        Up,
        Down,
        None
    }

    private t1.a_2 destroySound;
    private d_2 musicButton;
    private t1.a_2 connectSound;
    private l3.b_2 musicIcon;
    private r1.a_2 bgMusic;
    private f3.a_2 musicTexture;
    private int currentLevel;
    private d_2 soundButton;
    private q2.b_2 centerLabel;
    private l3.b_2 soundIcon;
    private j2.a_2 menu;
    private f3.a_2 soundTexture;
    private d_2 highscoreButton;
    private l3.b_2 highscoreIcon;
    private f3.a_2 highscoreTexture;
    private WinDialog winDialog;
    private PauseDialog pauseDialog;
    private d_2 pauseButton;
    private ads.AdManager adController;
    private l3.b_2 pauseIcon;
    private q2.b_2 loadingLabel;
    private f3.a_2 pauseTexture;
    private e_2 vertexBufferManager;
    /**
     * Sized (rowCount + 2) x (columnCount + 2). Cards live at indexes 1..rowCount by
     * 1..columnCount, and -1 marks an empty cell. Each value is also the icon file number in
     * createCardSprites.
     */
    int[][] cardGrid;
    /**
     * Cards still on the board. F lowers it by 2 as soon as a pair is accepted, before the match
     * animation runs, and applyMatch shows the win dialog when it reaches zero or below.
     */
    private int remainingCount;
    private boolean hasSelection;
    /**
     * selectedColumn holds the first grid index of the highlighted card and selectedRow its
     * second. Both are only meaningful while hasSelection is true.
     */
    private int selectedColumn;
    private AlertDialog resetDialog;
    private int selectedRow;
    private AlertDialog exitDialog;
    /**
     * Number of points in the last path written by searchPath. findPath sets it to
     * Integer.MAX_VALUE beforehand, so that value afterwards means no route was found.
     */
    private int pathLength;
    /**
     * pathColumns and pathRows are parallel outputs of searchPath, valid up to pathLength. Every
     * findPath call overwrites them, so showConnectionPath must read them before the next search.
     */
    private int[] pathColumns;
    private int[] pathRows;
    private int pathSearchIndex;
    private int[] scratchIndices;
    private int[] scratchValues;
    private Direction[] directionBuffer;
    private h2.e_2 scene;
    /**
     * The four selection border lines are created fresh by highlightCell on every selection, and
     * clearSelection passes the current four to scene.q0.
     */
    private f2.a_2 selectTopBorder;
    private f2.a_2 selectRightBorder;
    private f2.a_2 selectBottomBorder;
    private f2.a_2 selectLeftBorder;
    /**
     * Chooses how applyMatch shifts the cards after a match, from 0 to 13. Level 1 always uses 0
     * (no shift). The value is saved with the level state.
     */
    public int slideMode;
    private d_2 hintCoin;
    private BallSpawner effectControllerA;
    private board.GameBoard effectSpriteA;
    private q2.b_2 timeLabel;
    private BallSpawner effectControllerB;
    /**
     * timeBarMaxHeight is screenHeight - 5. timeBarHeight is the current height, which each
     * countdown tick shrinks by timeBarMaxHeight / levelTimeTotal.
     */
    private float timeBarMaxHeight;
    private board.GameBoard effectSpriteB;
    private float timeBarHeight;
    private d_2 timeBar;
    private w1.a_2 viewport;
    private l3.b_2 timeBarImage;
    private f3.a_2[][] cardTextures;
    private l3.b_2[][] cardImages;
    private q2.b_2 scoreLabel;
    private d_2[][] cardSprites;
    private d_2 hintButton;
    private q2.b_2 levelLabel;
    private l3.b_2 hintIcon;
    private f3.a_2 timeoutTexture;
    private f3.a_2 hintTexture;
    private l3.b_2 timeoutImage;
    private d_2 timeoutSprite;
    private y2.a_2 font;
    private t1.a_2 matchSound;
    private q2.b_2 hintCountLabel;
    private t1.a_2 scaleSound;
    /**
     * Picks the board size in configureBoard, which replaces it from the intent. It also forms
     * part of every SharedPreferences file name, so each mode keeps its own progress.
     */
    private int playMode = 2;
    private final long frameDelay;
    /**
     * Set false by the hint button after a press and set true again by applyMatch and startLevel,
     * so only one hint can be taken per match.
     */
    private boolean canUseHint;
    private int hintCount;
    private boolean musicOn;
    private boolean soundOn;
    private int iconCount;
    /**
     * The four search directions as (first, second) index steps: (+1,0), (0,+1), (-1,0), (0,-1).
     * searchPath reads them pairwise by direction number.
     */
    int[] dxOffsets;
    int[] dyOffsets;
    /**
     * Endpoints of the last playable pair found by checkAvailableMove. Element 0 is the card the
     * search started from, and the last element is the other card. The hint pulse and applyMatch
     * use both ends.
     */
    private Point[] hintPath;
    /**
     * levelTimeLeft counts down by one per countdown tick. levelTimeTotal is the level's starting
     * time and serves as the divisor for both the time bar step and the match score.
     */
    private int levelTimeLeft;
    private int levelTimeTotal;
    private int score;
    /**
     * Most points one match can earn: applyMatch adds timeScoreFactor scaled by the fraction of
     * time left.
     */
    private int timeScoreFactor;
    private CardSlider cardSlider;
    /**
     * Gates F. It is cleared when a pair is accepted or the timeout shows, and set again by the
     * unblock timer in applyMatch, by rebuildBoard and by resetAds.
     */
    private boolean inputEnabled;
    /**
     * Keyed by full asset path and kept across levels, so each icon image is loaded once per
     * activity.
     */
    private HashMap<String, l3.b_2> imageCache;
    private Handler mainHandler;
    private a2.b_2 countdownTimer;
    /**
     * Current scale handed to the two hint cards. The pulse callback moves it down by 0.2 per call
     * and resets it to 1.2 once it reaches about 0.8.
     */
    float hintPulseScale;
    private a2.b_2 hintPulseTimer;
    /**
     * True from the start of a match animation until applyMatch finishes. While it is set, the
     * countdown does not open the timeout screen.
     */
    private boolean isBusy;
    SpritePool spritePool;

    public MainActivity() {
        frameDelay = 30L;
        canUseHint = true;
        hintCount = 5;
        musicOn = false;
        soundOn = false;
        iconCount = 20;
        dxOffsets = new int[]{1, 0, -1, 0};
        dyOffsets = new int[]{0, 1, 0, -1};
        hintPath = null;
        levelTimeTotal = levelTimeLeft = levelTimeBase;
        score = 0;
        timeScoreFactor = 30;
        cardSlider = new CardSlider();
        inputEnabled = true;
        imageCache = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
        // Ticks once per second: updates the clock, the time bar and the saved state
        countdownTimer = new a2.b_2(1.0f, true, new a2.a_2() {
            @Override
            public void a(a2.b_2 timer) {
                // The counter is lowered before the check, so the tick that reaches 0 still
                // updates the label and saves. Only the next tick, at -1, takes the timeout
                // branch.
                levelTimeLeft = levelTimeLeft - 1;
                if (levelTimeLeft >= 0) {
                    timeLabel.b1(GameUtils.formatTime(levelTimeLeft));
                    // Bonus coins appear at four fixed remaining times, but not in play mode 0.
                    // Because levels are given less time as they advance, some thresholds are
                    // never reached; a 90-second level only passes 50.
                    if ((levelTimeLeft == 170 || levelTimeLeft == 140 || levelTimeLeft == 100
                            || levelTimeLeft == 50) && playMode != 0) {
                        spawnHintCoin();
                    }
                    // Example: in mode 2 the maximum height is 475 and level 1 has 315 seconds, so
                    // each tick removes about 1.51. If the height has already reached zero or
                    // below, it restarts from the maximum before the step.
                    float step = timeBarMaxHeight / levelTimeTotal;
                    if (timeBarHeight <= 0.0f) {
                        timeBarHeight = timeBarMaxHeight;
                    }
                    timeBarHeight = timeBarHeight - step;
                    if (timeBarHeight > 0.0f) {
                        timeBar.R0(timeBarHeight);
                    } else {
                        timeBar.R0(0.0f);
                    }
                    // The whole level is written on every tick, so a level restored in setupLevel
                    // has lost at most about one second of play.
                    try {
                        saveLevelState();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    // A timeout that lands during a match animation does not show the timeout
                    // screen, but countdownTimer.f() is still called either way.
                    if (!isBusy) {
                        showTimeout();
                    }
                    countdownTimer.f();
                }
            }
        });
        hintPulseScale = 1.2f;
        // Pulses the two cards of the current hint
        hintPulseTimer = new a2.b_2(0.45f, true, new a2.a_2() {
            @Override
            public void a(a2.b_2 timer) {
                // Starting from 1.2, successive calls hand about 1.0 and then about 0.8 to both
                // hint cards before the value resets. This needs hintPath to hold at least one
                // point.
                hintPulseScale -= 0.2f;
                cardSprites[hintPath[0].x][hintPath[0].y].F0(hintPulseScale);
                cardSprites[hintPath[hintPath.length - 1].x][hintPath[hintPath.length - 1].y].F0(hintPulseScale);
                if (hintPulseScale <= 0.8f) {
                    hintPulseScale = 1.2f;
                }
            }
        });
        isBusy = false;
        spritePool = new SpritePool();
    }

    private void showResetDialog() {
        // countdownTimer is handed to scene.H0 before the dialog opens. The Yes path hands it back
        // through startLevel, and the No path through scene.E0 only while time remains.
        scene.H0(countdownTimer);

        if (resetDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                    .setTitle("Confirm Reset Game")
                    .setMessage("Are you sure you want to reset game?")
                    .setCancelable(false);

            alertDialogBuilder.setPositiveButton("Yes ! I am sure.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        hideTimeout();
                        menu.b1();

                        // Reset only rewinds progress to level 1 and saves that. Other levels'
                        // stored boards stay in their preferences file.
                        currentLevel = 1;
                        levelLabel.b1("Level : " + Integer.toString(currentLevel));
                        saveCurrentLevel(currentLevel);
                        levelTimeTotal = 180;

                        // startLevel(true) recomputes levelTimeTotal from level 1, replacing the
                        // value set just above.
                        startLevel(true);
                    } catch (Throwable th) {
                        th.printStackTrace();

                    }
                }
            });

            alertDialogBuilder.setNegativeButton("No!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // As in the exit dialog, "No" lets the clock run again while time remains.
                    if (levelTimeLeft > 0) {
                        scene.E0(countdownTimer);
                    }
                }
            });
            resetDialog = alertDialogBuilder.create();
            resetDialog.setCanceledOnTouchOutside(false);
        }
        // The dialog is built on the first call and reused, so its listeners live for the whole
        // activity.
        if (resetDialog != null && !resetDialog.isShowing()) {
            resetDialog.show();
        }
    }

    private void resetHintCount() {
        hintCount = 5;
        hintCountLabel.b1(Integer.toString(hintCount));
    }

    /**
     * Writes the full level as JSON under the level number, in a preferences file named after
     * playMode. setupLevel reads the same key back. commit() writes synchronously and runs once
     * per countdown tick.
     */
    private void saveLevelState() {
        LevelConfigs model = new LevelConfigs();
        model.currentLevel = currentLevel;
        // The grid array itself goes into the model and is serialised here. Nothing is copied
        // before toJson.
        model.cardArrayMap = cardGrid;
        model.totalLevelTime = levelTimeTotal;
        model.currentLevelTime = levelTimeLeft;
        model.currentScore = score;
        model.numberHint = hintCount;
        model.slideCell = slideMode;
        model.remainingCount = remainingCount;
        model.timeScale2HeightScale = timeBarHeight;
        String json = model.toJson();
        SharedPreferences.Editor e = getSharedPreferences("LEVEL_MAP_KEY_" + playMode, MODE_PRIVATE).edit();
        e.putString(Integer.toString(currentLevel), json);
        e.commit();

    }

    /**
     * Stores only the level number, in a separate file from the board data. loadCurrentLevel reads
     * it back with a default of 1.
     */
    private void saveCurrentLevel(int level) {
        SharedPreferences.Editor e = getSharedPreferences("SESSION_LEVEL_KEY_" + playMode, MODE_PRIVATE).edit();
        e.putInt("CURRENT_LEVEL_KEY_" + playMode, level);
        e.commit();
    }

    /**
     * Inside a Runnable passed to E, clears the selection, then calls G0 with the flag on every
     * card sprite and on the hint coin if one exists. The exit, resume and pause paths use it to
     * hide or show the board together.
     */
    private void setBoardVisible(final boolean c2) {
        try {
            E(new Runnable() {
                @Override
                public void run() {
                    clearSelection();
                    if (cardGrid != null && cardSprites != null) {
                        for (int rw = 1; rw <= rowCount; rw++) {
                            for (int cl = 1; cl <= columnCount; cl++) {
                                // Skips cells holding -1. createCards builds sprites only for
                                // cells that were not -1 when the board was built, so those cells
                                // may have no sprite.
                                if (cardGrid[rw][cl] != -1) {
                                    cardSprites[rw][cl].G0(c2);
                                }
                            }
                        }
                        if (hintCoin != null) {

                            hintCoin.G0(c2);
                        }
                        return;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for the back key and the exit menu item. The board is passed to
     * setBoardVisible(false) and the countdown to scene.H0 before the dialog shows.
     */
    private void showExitDialog(String title, String message) {
        setBoardVisible(false);
        scene.H0(countdownTimer);
        // Built only on the first call, so a later call's title and message are ignored. Both
        // callers pass the same text.
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Yes ! I am sure.", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                MainActivity.this.finish();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                    });
            builder.setNegativeButton("No!", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // "No" restarts the clock only while time remains, and shows the board again
                    // unless scene.L0() reports true.
                    if (levelTimeLeft > 0) {
                        scene.E0(countdownTimer);

                        if (!scene.L0())
                            setBoardVisible(true);
                    }

                }
            });
            // The neutral button gets a null listener here and its real one in onShow. Setting a
            // View.OnClickListener on the button directly replaces AlertDialog's built-in handler,
            // so pressing More starts the other activity without closing this dialog.
            builder.setNeutralButton("More", null);
            exitDialog = builder.create();
            exitDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    Button settingButton = exitDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    settingButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getApplicationContext(), MoreAppActivity.class));
                        }
                    });
                }
            });
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void hideMenu() {
        if (menu != null) {
            scene.T0(menu, false, true, true);
        }
    }

    /**
     * Entered from the countdown once time has run out. Input is switched off, the pause dialog
     * opens in its non-resume form, and about 200 ms later (two chained 100 ms posts) resetAds
     * turns input back on and requests an interstitial.
     */
    private final void showTimeout() {
        if (soundOn) {
            connectSound.g();
        }

        timeoutSprite.G0(true);
        hideMenu();
        showPauseMenu(false);
        inputEnabled = false;
        mainHandler.postDelayed(() -> scheduleAdReset(), 100L);

    }

    /**
     * Adds a sprite to the scene for every non-empty cell. Each sprite's first grid index gives
     * its x through columnX and its second gives its y through rowY. createCardSprites must have
     * filled cardImages first.
     */
    private void createCards() {
        for (int rw = 1; rw <= rowCount; rw++) {
            for (int cl = 1; cl <= columnCount; cl++) {

                if (cardGrid[rw][cl] != -1) {
                    {

                        cardSprites[rw][cl] = new d_2(0.0f, 0.0f, cardImages[rw][cl], t());

                        cardSprites[rw][cl].Z(columnX(rw), rowY(cl));
                        scene.k0(cardSprites[rw][cl]);
                    }
                }
            }
        }

    }

    /**
     * The dialog is created once on the UI thread and reused. Its buttons either advance or
     * replay, and both first close the dialog and the in-game menu.
     */
    private void showWinDialog() {
        hideMenu();
        runOnUiThread(new Runnable() {


            @Override
            public void run() {
                if (winDialog == null)
                    winDialog = new WinDialog(instance) {


                        @Override
                        public void onClick(View v) {

                            super.onClick(v);
                            switch (v.getId()) {
                                case com.zalsatro.game.miniclassic.R.id.btnNextLevel:
                                    dismiss();
                                    closeMenu();
                                    goToNextLevel();
                                    break;
                                case com.zalsatro.game.miniclassic.R.id.btnRetry:
                                    dismiss();
                                    closeMenu();
                                    startLevel(true);
                                    break;
                                case com.zalsatro.game.miniclassic.R.id.btnLeaderBoad:
                                    MainActivity.this.runOnUiThread(() -> showComingSoon());
                                    break;
                                default:
                                    break;
                            }
                        }


                        @Override
                        public void dismiss() {
                            closeMenu();
                            super.dismiss();

                        }

                        private void showComingSoon() {
                            Toast.makeText(MainActivity.this, "Coming soon", Toast.LENGTH_SHORT).show();
                        }
                    };

                // The shown score adds a bonus only when some points were scored. Example: 400
                // points, 3 hints left, 50 seconds, level 4 gives 400 + 300 + 200 = 900.
                int score = MainActivity.this.score;
                if (MainActivity.this.score > 0) {
                    score += (MainActivity.this.hintCount * 100) + (MainActivity.this.levelTimeLeft * MainActivity.this.currentLevel);
                }
                int nextLevel = currentLevel;
                // Level 500 wraps to 1, the same rule goToNextLevel uses.
                if (currentLevel + 1 != 501) {
                    nextLevel += 1;
                } else {
                    nextLevel = 1;
                }

                winDialog.setScoreText("Score: " + score);
                winDialog.setLevelText("Level: " + currentLevel + "\nNext Level: " + nextLevel);
                winDialog.setCancelable(false);
                winDialog.setCanceledOnTouchOutside(false);

                if (!winDialog.isShowing()) {
                    winDialog.show();
                }

            }
        });
    }


    /**
     * Runs once after assets load. It puts the HUD into the scene, restores or starts the saved
     * level, lays out the top buttons for the play mode, and passes countdownTimer to scene.E0.
     */
    private void setupLevel(final h2.e_2 scene) {
        scene.k0(scoreLabel);
        scene.k0(timeLabel);
        scene.k0(levelLabel);
        scene.k0(centerLabel);

        scene.k0(effectSpriteA);
        scene.k0(effectSpriteB);

        effectSpriteA.G0(false);
        effectSpriteB.G0(false);

        currentLevel = loadCurrentLevel();
        levelLabel.b1("Level : " + Integer.toString(currentLevel));

        SharedPreferences preferences = getSharedPreferences("LEVEL_MAP_KEY_" + playMode, MODE_PRIVATE);
        String json = preferences.getString(String.valueOf(currentLevel), null);

        // A stored level is resumed only if it parses and still had time left. A state saved at 0
        // seconds, or one that fails to parse, starts the level fresh.
        if (json != null) {
            try {
                LevelConfigs model = LevelConfigs.fromJson(json);
                if (model != null && model.currentLevelTime > 0) {
                    cardGrid = model.cardArrayMap;
                    hintCount = model.numberHint;
                    remainingCount = model.remainingCount;
                    levelTimeLeft = model.currentLevelTime;
                    levelTimeTotal = model.totalLevelTime;
                    score = model.currentScore;
                    timeBarHeight = model.timeScale2HeightScale;
                    slideMode = model.slideCell;

                    // startLevel(false) keeps the restored grid, score, hints and clock, and only
                    // rebuilds the sprites from cardGrid.
                    startLevel(false);
                } else {
                    startLevel(true);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                startLevel(true);
            }
        } else {
            startLevel(true);
        }
        // The buttons are chained from the right edge leftward: pause, then music, sound, hint and
        // high score. Each position is taken from the previous button's v0 value minus a gap, so
        // moving one shifts everything to its left.
        if (playMode != 0) {
            pauseButton.Z(screenWidth - pauseIcon.d(), 5.0f);
            scene.k0(hintButton);
            hintCountLabel.Z(322.0f, labelOffsetY);
            scene.k0(hintCountLabel);
            if (playMode == 2) {
                pauseButton.E(pauseButton.v0() - 8.0f);
            } else if (playMode == 1) {
                pauseButton.E(pauseButton.v0() - 15.0f);
            }

            musicButton.Z((pauseButton.v0() - musicIcon.d()) - 10.0f, 5.0f);
            scene.k0(musicButton);

            soundButton.Z((musicButton.v0() - soundIcon.d()) - 10.0f, 5.0f);
            scene.k0(soundButton);

            hintButton.Z((soundButton.v0() - hintButton.N0()) - 10.0f, 5.0f);
            hintCountLabel.Z(hintButton.v0() - 10.0f, 5.0f);
            scene.k0(pauseButton);
            highscoreButton.Z((hintButton.v0() - highscoreIcon.d()) - 25.0f, 5.0f);
            scene.k0(highscoreButton);
            scene.Q0(hintButton);

            scene.Q0(musicButton);
            scene.Q0(soundButton);
            scene.Q0(pauseButton);
            scene.Q0(highscoreButton);
        }

        this.scene.k0(timeoutSprite);
        scene.E0(countdownTimer);
        scene.V0(instance);
        scene.k0(timeBar);

        // Per-mode sizing. Mode 3 shrinks the buttons to 0.4, mode 2 uses 0.6, and mode 0 calls
        // G0(false) on every HUD element.
        if (playMode == 3) {
            levelLabel.E(60.0f);
            timeLabel.E(180.0f);
            pauseButton.F0(0.4f);
            musicButton.F0(0.4f);
            soundButton.F0(0.4f);
            hintButton.F0(0.4f);
            highscoreButton.F0(0.4f);
            hintCountLabel.Z(hintButton.v0() - 4.0f, 3.0f);
            pauseButton.a0(-10.0f);
            musicButton.a0(-10.0f);
            soundButton.a0(-10.0f);
            hintButton.a0(-10.0f);
            highscoreButton.a0(-10.0f);
            highscoreButton.E(hintButton.v0() - 65.0f);
            timeoutSprite.Z((screenWidth / 2) - (timeoutImage.d() / 2.0f), 30.0f);
        } else if (playMode == 2) {
            levelLabel.E(150.0f);
            timeLabel.E(380.0f);
            pauseButton.F0(0.6f);
            musicButton.F0(0.6f);
            soundButton.F0(0.6f);
            hintButton.F0(0.6f);
            highscoreButton.F0(0.6f);
            pauseButton.a0(2.0f);
            musicButton.a0(2.0f);
            soundButton.a0(2.0f);
            hintButton.a0(2.0f);
            highscoreButton.a0(2.0f);

        } else if (playMode == 0) {
            levelLabel.G0(false);
            timeLabel.G0(false);
            scoreLabel.G0(false);
            pauseButton.G0(false);
            musicButton.G0(false);
            soundButton.G0(false);
            hintButton.G0(false);
            hintCountLabel.G0(false);
            highscoreButton.G0(false);
        }

    }

    /**
     * Up mode. When the two cards have different first indexes, each goes to cardSlider.slideUp
     * separately. When they share one, a single slideUpBetween call gets the smaller second index
     * first. A move check follows either way.
     */
    private void slideCardsUp(int a, int b, int a1, int b1) {
        if (a != a1) {
            cardSlider.slideUp(a, b, tileSize);
            cardSlider.slideUp(a1, b1, tileSize);

            checkAvailableMove();
            return;
        }
        if (a == a1) {
            if (b < b1) {
                cardSlider.slideUpBetween(a, b, b1, tileSize);
            } else {
                cardSlider.slideUpBetween(a, b1, b, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Returns null unless both cells hold the same value. It searches a copy of the grid in which
     * both endpoints are set to -1, so the search can enter the target cell. It returns the path
     * as Points of (first index, second index), starting at the second card. pathColumns, pathRows
     * and pathLength are overwritten as a side effect.
     */
    private Point[] findPath(int col1, int row1, int col2, int row2) {

        if (cardGrid[col1][row1] == cardGrid[col2][row2]) {

            int[][] mapClone = new int[rowCount + 2][columnCount + 2];
            for (int rw = 0; rw <= rowCount + 1; rw++) {
                for (int cl = 0; cl <= columnCount + 1; cl++) {
                    mapClone[rw][cl] = cardGrid[rw][cl];
                }
            }
            int sCol1 = mapClone[col1][row1];
            int sCol2 = mapClone[col2][row2];
            mapClone[col1][row1] = -1;
            mapClone[col2][row2] = -1;
            pathLength = Integer.MAX_VALUE;
            pathSearchIndex = 0;
            searchPath(mapClone, col1, row1, col2, row2);
            Point[] points = null;
            if (pathLength != Integer.MAX_VALUE) {
                points = new Point[pathLength];
                for (int idx = 0; idx < pathLength; idx++) {
                    points[idx] = new Point(pathColumns[idx], pathRows[idx]);

                }
            }
            mapClone[col1][row1] = sCol1;
            mapClone[col2][row2] = sCol2;
            return points;
        }
        return null;
    }

    // Breadth-first search along straight runs of empty cells; a path may have at most three segments
    private void searchPath(int[][] map, int col1, int row1, int col2, int row2) {
        Queue<PathNode> queue = new LinkedList<>();
        int width = rowCount + 2;
        int height = columnCount + 2;
        int size = width * height;
        int[] parents = new int[size];
        for (int idx = 0; idx < size; idx++) {
            parents[idx] = 0;
        }
        // Search starts from the second card. parents holds 0 for an unvisited cell and -1 for the
        // start, so the start is never queued again. Cells are keyed as second * width + first;
        // with width 14, cell (3,2) gets key 31.
        parents[row2 * width + col2] = -1;
        queue.add(new PathNode(col2, row2, 0));
        while (!queue.isEmpty()) {
            PathNode node = queue.remove();
            // Reached the first card. Its steps count is the number of straight runs, so the path
            // has steps + 1 points. They are written backwards from that card to the start through
            // parents, giving pathColumns[0] the start cell.
            if (node.row == col1 && node.column == row1) {
                for (int idx = (pathLength = node.steps + 1) - 1; idx >= 0; idx--) {
                    int x = pathColumns[idx] = node.row;
                    // Parents are stored as first * width + second, which differs from the key
                    // layout. The decode here matches it: parent 44 with width 14 gives second 44
                    // % 14 = 2 and first 44 / 14 = 3.
                    int parent = parents[(pathRows[idx] = node.column) * width + x];
                    node.column = parent % width;
                    node.row = parent / width;
                }
                return;
            }
            // Only nodes with fewer than three runs are expanded. This limits a route to three
            // straight segments and at most four points.
            if (node.steps < 3) {
                for (int dir = 0; dir < 4; dir++) {
                    int nextX = node.row + dxOffsets[dir];
                    int nextY = node.column;
                    int stepY = dyOffsets[dir];
                    // Walks outward in one direction until it meets a non-empty cell or leaves the
                    // array. Every empty cell along the way is a candidate turning point with one
                    // more run. Cells already visited are passed over but do not stop the walk.
                    while (true) {
                        nextY += stepY;
                        if (nextX < 0 || nextX >= width || nextY < 0 || nextY >= height || map[nextX][nextY] != -1) {
                            break;
                        }
                        int key = nextY * width + nextX;
                        if (parents[key] == 0) {
                            parents[key] = node.row * width + node.column;
                            queue.add(new PathNode(nextX, nextY, node.steps + 1));
                        }
                        nextX += dxOffsets[dir];
                        stepY = dyOffsets[dir];
                    }
                }
            }
        }
    }

    /**
     * Right mode groups by the second index. Cards on different second indexes each go to
     * slideRight. Cards sharing one go to a single slideRightBetween call, with the larger first
     * index first and rowCount as the limit.
     */
    private void slideCardsRight(int a, int b, int a1, int b1) {
        if (b != b1) {
            cardSlider.slideRight(a, b, tileSize);
            cardSlider.slideRight(a1, b1, tileSize);
            checkAvailableMove();
            return;
        }
        if (b == b1) {
            if (a > a1) {
                cardSlider.slideRightBetween(b, a, a1, rowCount, tileSize);
            } else {
                cardSlider.slideRightBetween(b, a1, a, rowCount, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Down mode also groups by the second index. For a shared second index, slideDownBetween
     * receives the smaller first index before the larger.
     */
    private void slideCardsDown(int a, int b, int a1, int b1) {
        if (b != b1) {
            cardSlider.slideDown(a, b, tileSize);
            cardSlider.slideDown(a1, b1, tileSize);
            checkAvailableMove();
            return;
        }
        if (b == b1) {
            if (a < a1) {
                cardSlider.slideDownBetween(b, a, a1, tileSize);
            } else {
                cardSlider.slideDownBetween(b, a1, a, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Left mode groups by the first index. For a shared first index, slideLeftBetween receives the
     * larger second index first and columnCount as the limit.
     */
    private void slideCardsLeft(int a, int b, int a1, int b1) {
        if (a != a1) {
            cardSlider.slideLeft(a, b, tileSize);
            cardSlider.slideLeft(a1, b1, tileSize);
            checkAvailableMove();
            return;
        }
        if (a == a1) {
            if (b > b1) {
                cardSlider.slideLeftBetween(a, b, b1, columnCount, tileSize);
            } else {
                cardSlider.slideLeftBetween(a, b1, b, columnCount, tileSize);
            }
            checkAvailableMove();
        }
    }

    private void closeMenu() {
        if (menu != null) {
            menu.b1();
        }
    }

    /**
     * Builds four lines around the cell, clockwise from the top-left corner. Each line is 4 wide
     * and added to the scene. The previous border must be passed to clearSelection first, or it
     * stays on screen.
     */
    private void highlightCell(int a, int b) {
        float x = columnX(a);
        float y = rowY(b);
        selectTopBorder = new f2.a_2(x, y, x + tileSize, y, vertexBufferManager);
        selectRightBorder = new f2.a_2(x + tileSize, y, x + tileSize, y + tileSize, vertexBufferManager);
        selectBottomBorder = new f2.a_2(x + tileSize, y + tileSize, x, y + tileSize, vertexBufferManager);
        selectLeftBorder = new f2.a_2(x, y + tileSize, x, y, vertexBufferManager);

        c4.a_2 borderColor = c4.a_2.i;
        selectRightBorder.i(borderColor);
        selectRightBorder.S0(4.0f);

        selectTopBorder.i(borderColor);
        selectTopBorder.S0(4.0f);

        selectBottomBorder.i(borderColor);
        selectBottomBorder.S0(4.0f);

        selectLeftBorder.i(borderColor);
        selectLeftBorder.S0(4.0f);

        try {
            scene.k0(selectTopBorder);
            scene.k0(selectRightBorder);
            scene.k0(selectBottomBorder);
            scene.k0(selectLeftBorder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws one line per path segment between tile centres, using the pathColumns and pathRows
     * just written by F's findPath call. It then takes both card sprites out through scene.q0,
     * plays the two effect animations over them, sets isBusy and queues applyMatch for 0.3 seconds
     * later.
     */
    private void showConnectionPath(final int i, final int j, final int k, final int l) {
        final ArrayList<f2.a_2> connectionLines = new ArrayList<f2.a_2>();
        float boardStartX = boardOriginX();
        float boardStartY = boardOriginY();
        float column = pathColumns[0];
        float row = pathRows[0];
        float fromY = row * tileSize + boardStartY + (tileSize / 2);
        float fromX = column * tileSize + boardStartX + (tileSize / 2);

        for (int idx = 1; idx < pathLength; idx++) {
            column = pathColumns[idx];
            row = pathRows[idx];
            float toY = (row * tileSize) + boardStartY + (tileSize / 2);
            float toX = (column * tileSize) + boardStartX + (tileSize / 2);

            f2.a_2 line = new f2.a_2(fromX, fromY, toX, toY, vertexBufferManager);

            line.i(c4.a_2.i);
            line.S0(4.0f);
            try {
                scene.k0(line);
                connectionLines.add(line);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            fromY = toY;
            fromX = toX;
        }
        if (soundOn) {
            matchSound.g();
        }
        scene.q0(cardSprites[i][j]);
        scene.q0(cardSprites[k][l]);
        // Centres each effect sprite on its card. Both use effect A's size, so they line up only
        // while the two effect sprites share dimensions.
        final float x = (columnX(i) + (tileSize / 2)) - (effectControllerA.getSprite().N0() / 2.0f);
        final float y = (rowY(j) + (tileSize / 2)) - (effectControllerA.getSprite().a() / 2.0f);
        final float x2 = (columnX(k) + (tileSize / 2)) - (effectControllerA.getSprite().N0() / 2.0f);
        final float y2 = (rowY(l) + (tileSize / 2)) - (effectControllerA.getSprite().a() / 2.0f);
        effectSpriteA.Z(x, y);
        effectSpriteB.Z(x2, y2);
        effectSpriteA.G0(true);
        effectSpriteB.G0(true);
        effectSpriteA.d1(30L, false, new DefaultGameListener());
        effectSpriteB.d1(30L, false, new DefaultGameListener());
        isBusy = true;

        a2.b_2 pathTimer = new a2.b_2(0.3f, new a2.a_2() {
            @Override
            public void a(a2.b_2 task) {
                applyMatch(connectionLines, i, j, k, l);
            }
        });
        scene.E0(pathTimer);

    }

    /**
     * Finishes a match after the path animation. It stops the hint pulse, adds score, removes the
     * path lines and re-enables hints. Then, while time remains, it either shifts the cards by
     * slideMode or opens the win dialog.
     */
    private void applyMatch(ArrayList<f2.a_2> connectionLines, int x1, int y1, final int x2, final int y2) {
        try {
            E(new Runnable() {

                @Override
                public void run() {
                    // In a try because hintPath can be null or stale. A failure here only skips
                    // the scale reset and pulse stop, and scoring still runs.
                    try {
                        cardSprites[hintPath[0].x][hintPath[0].y].F0(1.0f);

                        cardSprites[hintPath[hintPath.length - 1].x][hintPath[hintPath.length - 1].y].F0(1.0f);

                        scene.H0(hintPulseTimer);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (levelTimeLeft < 0) {
                        levelTimeLeft = 0;
                    }
                    // The score grows with the fraction of time left, using integer division.
                    // Example: 150 of 270 seconds left gives 150 * 30 / 270 = 16 points.
                    score += (levelTimeLeft * timeScoreFactor) / levelTimeTotal;
                    scoreLabel.b1(Integer.toString(score));

                    for (int index = 0; index < connectionLines.size(); index++) {
                        scene.q0(connectionLines.get(index));
                    }
                    connectionLines.clear();
                    canUseHint = true;
                    // When time has run out, nothing is shifted and input is not unblocked here;
                    // the timeout path handles the rest.
                    if (levelTimeLeft > 0) {
                        if (remainingCount > 0) {
                            switch (slideMode) {
                                case 0:
                                    checkAvailableMove();
                                    break;
                                case 1:
                                    slideCardsRight(x1, y1, x2, y2);
                                    break;
                                case 2:
                                    slideCardsRightOnly(x1, y1, x2, y2);
                                    break;
                                case 3:
                                    slideCardsDown(x1, y1, x2, y2);
                                    break;
                                case 4:
                                    slideCardsDownOnly(x1, y1, x2, y2);
                                    break;
                                case 5:
                                    slideCardsLeft(x1, y1, x2, y2);
                                    break;
                                case 6:
                                    slideCardsLeftOnly(x1, y1, x2, y2);
                                    break;
                                case 7:
                                    slideCardsUp(x1, y1, x2, y2);
                                    break;
                                case 8:
                                    slideCardsUpOnly(x1, y1, x2, y2);
                                    break;
                                case 9:
                                    slideSplitAll(x1, y1, x2, y2);
                                    break;
                                case 10:
                                    slideSplitRightOnly(x1, y1, x2, y2);
                                    break;
                                case 11:
                                    slideSplitLeftOnly(x1, y1, x2, y2);
                                    break;
                                case 12:
                                    slideSplitDownOnly(x1, y1, x2, y2);
                                    break;
                                case 13:
                                    slideSplitUpOnly(x1, y1, x2, y2);
                                    break;
                                default:
                                    checkAvailableMove();
                                    break;
                            }

                            // Input returns 0.25 seconds after the shift, so a tap cannot land
                            // while cards are still moving.
                            a2.b_2 unblockTimer = new a2.b_2(0.25f, new a2.a_2() {

                                @Override
                                public void a(a2.b_2 task) {
                                    inputEnabled = true;
                                }
                            });
                            scene.E0(unblockTimer);
                        } else if (remainingCount <= 0) {
                            showWinDialog();
                        }
                    }
                    // Cleared last, even when time ran out, so a later countdown tick can still
                    // reach the timeout screen.
                    isBusy = false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes every current card sprite out through scene.q0. It tolerates a null grid, scene or
     * sprite array because it also runs before the first board exists.
     */
    private void clearCardViews() {
        clearSelection();
        for (int rw = 1; rw <= rowCount; rw++) {
            for (int cl = 1; cl <= columnCount; cl++) {
                if (cardGrid != null) {
                    if (cardGrid[rw][cl] != -1 && scene != null && cardSprites != null) {
                        scene.q0(cardSprites[rw][cl]);
                    }
                }
            }
        }

    }

    /**
     * Inside a Runnable passed to E, resets the input flags, clears the old sprites, optionally
     * shuffles cardGrid in place, and rebuilds the sprites from it. It is used both for new or
     * resumed levels (false) and for reshuffles (true).
     */
    private void rebuildBoard(boolean shuffleBoard) {
        try {
            E(new Runnable() {
                @Override
                public void run() {
                    isBusy = false;
                    inputEnabled = true;
                    hasSelection = false;
                    clearCardViews();
                    if (shuffleBoard) {
                        GameUtils.shuffleBoard(cardGrid, rowCount, columnCount);
                    }

                    // createCardSprites allocates new arrays, so cardSlider has to be handed the
                    // new grid and sprites afterwards.
                    createCardSprites();
                    createCards();
                    cardSlider.setBoard(cardGrid);
                    cardSlider.setSprites(cardSprites);

                    if (soundOn) {
                        destroySound.g();
                    }
                    // With two or fewer cards left, no move search runs here, so no reshuffle is
                    // scheduled from this point.
                    if (remainingCount > 2) {
                        checkAvailableMove();
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts or resumes a level. With newLevel true, it resets hints, counts and score, picks a
     * slide mode and computes the clock; with false, it keeps whatever setupLevel restored. The
     * board work then runs inside a Runnable passed to E.
     */
    private void startLevel(final boolean newLevel) {
        try {
            canUseHint = true;
            if (newLevel) {
                timeBarHeight = timeBarMaxHeight;
                hintCount = 5;

                remainingCount = cellCount;

                // Math.random() * 14 truncated gives 0 to 13, matching the slideMode cases in
                // applyMatch. Level 1 always uses mode 0.
                if (currentLevel > 1) {
                    slideMode = (int) (Math.random() * 14.0);
                } else {
                    slideMode = 0;
                }

                // Example in mode 2: level 10 gets 320 - 50 = 270 seconds, while level 60 gets 20,
                // which is raised to the mode's minimum of 50.
                int levelTime = levelTimeBase - (currentLevel * 5);
                levelTimeLeft = levelTime;
                // Each play mode has its own minimum level time
                if (playMode == 3) {
                    if (levelTime < 30) {
                        levelTimeLeft = 30;
                    }
                } else if (playMode == 2) {
                    if (levelTime < 50) {
                        levelTimeLeft = 50;
                    }
                } else if (playMode == 1) {
                    if (levelTime < 90) {
                        levelTimeLeft = 90;
                    }
                } else if (playMode == 0 && levelTime < 150) {
                    levelTimeLeft = 150;
                }

                // levelTimeTotal takes the clamped value, so the time bar step and the score
                // divisor match the time the player actually has.
                levelTimeTotal = levelTimeLeft;
                score = 0;
            }

            E(new Runnable() {
                @Override
                public void run() {
                    scene.H0(hintPulseTimer);

                    if (newLevel) {
                        cardGrid = new int[rowCount + 2][columnCount + 2];

                        // The grid reference is replaced here. cardSlider receives the new one in
                        // rebuildBoard.
                        cardGrid = GameUtils.generateBoard(iconCount, currentLevel, rowCount, columnCount, maxPairsPerCard);

                        scoreLabel.b1("000");

                        resetHintCount();
                    } else {
                        scoreLabel.b1(Integer.toString(score));
                        hintCountLabel.b1(Integer.toString(hintCount));
                    }

                    rebuildBoard(false);

                    if (soundOn) {
                        destroySound.g();
                    }
                    if (playMode != 0) {
                        hintButton.G0(true);
                        hintCountLabel.G0(true);
                    }
                    // countdownTimer goes through scene.H0 and then scene.E0, the same pair used
                    // elsewhere to pause and restart it.
                    scene.H0(countdownTimer);
                    scene.E0(countdownTimer);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Looks for any pair that can still be connected; reshuffles the board when none is left
    private void checkAvailableMove() {
        // a and b hold the first and second indexes of every non-empty cell in scan order. Every
        // pair i < j with equal values is tried until one route is found.
        ArrayList<Integer> a = new ArrayList<>();
        ArrayList<Integer> b = new ArrayList<>();
        int ctr = 0;
        for (int j = 1; j <= rowCount; j++) {
            for (int i = 1; i <= columnCount; i++) {
                if (cardGrid[j][i] != -1) {
                    a.add(ctr, j);
                    b.add(ctr, i);
                    ctr++;
                }
            }
        }
        int[][] mapClone = new int[rowCount + 2][columnCount + 2];
        for (int rw = 0; rw <= rowCount + 1; rw++) {
            for (int cl = 0; cl <= columnCount + 1; cl++) {
                {
                    mapClone[rw][cl] = cardGrid[rw][cl];
                }
            }
        }


        int hintCtr = 0;
        // The loops stop at the first pair findPath accepts. hintPath is left holding that path,
        // or the null from the last failed attempt.
        for (int i = 0; i < (ctr - 1) && hintCtr <= 0; i++) {
            for (int j = ctr - 1; j > i; j--) {
                if (mapClone[a.get(i)][b.get(i)] == mapClone[a.get(j)][b.get(j)] && hintCtr == 0) {
                    int s = mapClone[a.get(j)][b.get(j)];
                    mapClone[a.get(j)][b.get(j)] = mapClone[a.get(i)][b.get(i)] = -1;
                    hintPath = findPath(a.get(i), b.get(i), a.get(j), b.get(j));
                    if (hintPath != null) {
                        hintCtr++;
                    }
                    mapClone[a.get(j)][b.get(j)] = mapClone[a.get(i)][b.get(i)] = s;
                    if (hintCtr > 0) {
                        break;
                    }
                }
            }
        }
        // No playable pair means a reshuffle after 0.5 seconds. rebuildBoard then calls this
        // method again, so shuffling repeats until a move exists or two or fewer cards remain.
        if (hintCtr <= 0) {
            a2.b_2 reshuffleTimer = new a2.b_2(0.5f, new a2.a_2() {

                @Override
                public void a(a2.b_2 task) {
                    rebuildBoard(true);
                }
            });
            scene.E0(reshuffleTimer);
        }
    }

    /**
     * Does nothing without a hint path. Otherwise, inside a Runnable passed to E, it passes
     * hintPulseTimer to scene.E0 and spends one hint, calling G0(false) on the hint button and
     * count label when hints reach zero.
     */
    private void useHint() {
        if (hintPath != null && hintPath.length > 0) {

            E(new Runnable() {
                @Override
                public void run() {
                    scene.E0(hintPulseTimer);
                    hintCount--;
                    hintCountLabel.b1(Integer.toString(hintCount));
                    if (hintCount == 0) {
                        hintButton.G0(false);
                        hintCountLabel.G0(false);

                    }

                }
            });
        }
    }

    /**
     * Missing entries read as level 1, so a new install or a new play mode starts at the first
     * level.
     */
    private int loadCurrentLevel() {
        SharedPreferences sharedPreferences = getSharedPreferences("SESSION_LEVEL_KEY_" + playMode, MODE_PRIVATE);
        return sharedPreferences.getInt("CURRENT_LEVEL_KEY_" + playMode, 1);
    }

    private boolean isActivityAlive(Activity act) {
        return !(act == null || act.isFinishing() || act.isDestroyed());
    }

    /**
     * Reached about 200 ms after the timeout screen through two chained 100 ms posts on
     * mainHandler. It re-enables input before requesting the interstitial.
     */
    private void resetAds() {
        inputEnabled = true;
        adController.showInterstitial(null);
    }

    /**
     * Creates a coin sprite from a pooled image, refilling the pool once if it is empty. A tap on
     * the coin grants one extra hint and passes the hint controls to G0(true), even after they
     * were passed G0(false) at zero hints.
     */
    private void spawnHintCoin() {
        l3.b_2 coinImage = spritePool.poll();
        if (coinImage == null) {
            spritePool.refill();
            coinImage = spritePool.poll();
        }

        // hintCoin always refers to the newest coin. Earlier coins' handlers pass whatever
        // hintCoin holds at that moment to scene.Y0 and scene.q0.
        hintCoin = new d_2(0.0f, 20.0f, coinImage, t()) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN) {
                    hintCount++;
                    hintCountLabel.b1(Integer.toString(hintCount));
                    scene.Y0(hintCoin);
                    scene.q0(hintCoin);
                    hintButton.G0(true);
                    hintCountLabel.G0(true);

                    return true;
                }
                return super.B(event, screenX, screenY);
            }
        };
        scene.Q0(hintCoin);
        scene.k0(hintCoin);
        e2.f_2 spin = new e2.f_2(30.0f, 8900.0f, new e2.c_2.a_2() {


            @Override
            public void b(g4.e_2<d2.b_2> modifier, d2.b_2 control) {
                modifier.f();
            }

            @Override
            public void a(g4.e_2<d2.b_2> modifier, d2.b_2 control) {
            }
        });
        hintCoin.k(spin);
        // When the moveAcross callback's b runs, the coin's cleanup is posted through a.B and
        // passed to Y0 and q0, the same pair used when the coin is tapped.
        e2.d_2 moveAcross = new e2.d_2(3.5f, 0.0f, screenWidth, new e2.c_2.a_2() {

            @Override
            public void b(g4.e_2<d2.b_2> modifier, d2.b_2 control) {
                MainActivity.this.a.B(new Runnable() {

                    @Override
                    public void run() {
                        hintCoin.l0();
                        hintCoin.m0();
                        scene.Y0(hintCoin);
                        scene.q0(hintCoin);
                    }
                }, true);
            }


            @Override
            public void a(g4.e_2<d2.b_2> modifier, d2.b_2 control) {
            }
        });
        hintCoin.k(moveAcross);
    }

    /**
     * Converts a screen x into a first grid index by truncation. Example in mode 2, with the
     * origin at -68: x = 100 gives (100 + 68) / 64 = 2.6, so index 2.
     */
    private int toColumn(float screenX) {
        return (int) ((screenX - boardOriginX()) / tileSize);
    }

    /**
     * Converts a screen y into a second grid index. Example in mode 2, with the origin at -21: y =
     * 200 gives 221 / 64 = 3.4, so index 3.
     */
    private int toRow(float screenY) {
        return (int) ((screenY - boardOriginY()) / tileSize);
    }

    /**
     * Inverse of toColumn: the left edge of a cell. In mode 2, index 1 gives -68 + 64 = -4.
     */
    private float columnX(int col) {
        return boardOriginX() + (col * tileSize);
    }

    private float rowY(int row) {
        return boardOriginY() + (row * tileSize);
    }

    /**
     * Centres the full (rowCount + 2)-wide grid, including the outer ring, then shifts it 10
     * pixels left. Mode 2 gives (780 - 14 * 64) / 2 - 10 = -68, so the outer ring lies partly off
     * screen.
     */
    private float boardOriginX() {
        return ((screenWidth - ((rowCount + 2) * tileSize)) / 2.0f) - 10.0f;
    }

    /**
     * Centres the (columnCount + 2)-tall grid with boardPadding added. Mode 2 gives (480 - 512 -
     * 10) / 2 = -21.
     */
    private float boardOriginY() {
        return (screenHeight - ((columnCount + 2) * tileSize) + boardPadding) / 2.0f;
    }

    private void showComingSoon() {
        Toast.makeText(this, "Coming soon", Toast.LENGTH_SHORT).show();
    }

    private void confirmExit() {
        showExitDialog("Confirm Exit", "Are you want sure exit?");
    }

    private void scheduleAdReset() {
        mainHandler.postDelayed(() -> resetAds(), 100L);
    }

    private void hideTimeout() {
        timeoutSprite.G0(false);
    }

    /**
     * Runs on the loader thread started in H. It builds the HUD textures, sprites and labels,
     * sizes the path buffers to the whole grid, and wires the top-button touch handlers. It reads
     * the static sizes, so configureBoard must already have run.
     */
    private void loadAssets() {
        hintTexture = new f3.a_2(s(), 64, 64);

        hintIcon = loadImage(hintTexture, "gfx/suggest.png");
        hintTexture.g();
        musicTexture = new f3.a_2(s(), 64, 64);
        if (musicOn) {
            musicIcon = loadImage(musicTexture, "gfx/btnMusicOn.png");
        } else {
            musicIcon = loadImage(musicTexture, "gfx/btnMusicOff.png");
        }
        musicTexture.g();
        soundTexture = new f3.a_2(s(), 64, 64);
        if (soundOn) {
            soundIcon = loadImage(soundTexture, "gfx/btnSoundOn.png");
        } else {
            soundIcon = loadImage(soundTexture, "gfx/btnSoundOff.png");
        }
        soundTexture.g();
        highscoreTexture = new f3.a_2(s(), 64, 64);
        highscoreIcon = loadImage(highscoreTexture, "gfx/suggest.png");

        highscoreTexture.g();

        highscoreIcon = loadImage(highscoreTexture, "gfx/highscore.png");

        pauseTexture = new f3.a_2(s(), 64, 64);
        pauseIcon = loadImage(pauseTexture, "gfx/pause.png");
        pauseTexture.g();
        effectControllerA = new BallSpawner();
        effectControllerB = new BallSpawner();
        effectControllerA.setup(80L, 10.0f, 10.0f);
        effectControllerB.setup(80L, 30.0f, 30.0f);
        effectSpriteA = effectControllerA.getSprite();
        effectSpriteB = effectControllerB.getSprite();
        timeoutTexture = new f3.a_2(s(), 512, 512, f_2.g);
        timeoutImage = loadImage(timeoutTexture, "gfx/menus/timeout.png");
        timeoutTexture.g();

        remainingCount = cellCount;
        // The buffers hold one entry per grid slot, ring included, which is more than any
        // three-run path needs.
        pathColumns = new int[((rowCount + 2) * (columnCount + 2))];
        pathRows = new int[((rowCount + 2) * (columnCount + 2))];
        scratchIndices = new int[((rowCount + 2) * (columnCount + 2))];
        scratchValues = new int[((rowCount + 2) * (columnCount + 2))];
        directionBuffer = new Direction[((rowCount + 2) * (columnCount + 2))];
        loadSounds();
        scoreLabel = new q2.b_2(0.0f, 0.0f, font, "000", 1000, vertexBufferManager);
        scoreLabel.Z(15.0f, labelOffsetY);
        scoreLabel.i(c4.a_2.g);
        scoreLabel.F0(0.8f);
        levelLabel = new q2.b_2(0.0f, 0.0f, font, "00", 1000, vertexBufferManager);
        levelLabel.Z(200.0f, labelOffsetY);
        levelLabel.i(c4.a_2.g);
        levelLabel.F0(0.8f);
        timeLabel = new q2.b_2(0.0f, 0.0f, font, "00:00 ", 1000, vertexBufferManager);
        timeLabel.Z((screenWidth / 2) - (timeLabel.N0() / 2.0f), 5.0f);
        timeLabel.F0(0.8f);
        timeLabel.i(c4.a_2.g);
        f3.a_2 tex = new f3.a_2(s(), 52, 1024, f_2.g);
        timeBarImage = loadImage(tex, "gfx/time_scale_2.png");
        tex.g();
        timeBar = new d_2(0.0f, 0.0f, timeBarImage, vertexBufferManager);
        timeBar.Z((screenWidth - timeBarImage.d()) - 2.0f, 2.0f);
        // Five pixels less than the logical screen height. The countdown divides this by
        // levelTimeTotal for its per-second step.
        timeBarMaxHeight = screenHeight - 5;
        hintCountLabel = new q2.b_2(0.0f, 0.0f, font, "000", 1000, vertexBufferManager);
        hintCountLabel.F0(0.8f);
        resetHintCount();
        hintCountLabel.i(c4.a_2.i);
        centerLabel = new q2.b_2(0.0f, 0.0f, font, " ", 1000, vertexBufferManager);
        centerLabel.Z(160.0f, 120.0f);
        centerLabel.i(c4.a_2.i);
        timeoutSprite = new d_2(0.0f, 0.0f, timeoutImage, vertexBufferManager);
        timeoutSprite.Z((screenWidth / 2) - (timeoutImage.d() / 2.0f), 80.0f);
        timeoutSprite.G0(false);
        // The hint press is accepted only with hints left and canUseHint set. canUseHint is then
        // cleared even when useHint finds no path.
        hintButton = new d_2(0.0f, 0.0f, hintIcon, vertexBufferManager) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN && hintCount > 0 && canUseHint) {
                    useHint();
                    canUseHint = false;
                }
                return super.B(event, screenX, screenY);
            }
        };

        // Toggles music playback and the icon, then writes IS_MUSIC_ON. onCreate reads that key on
        // the next launch.
        musicButton = new d_2(0.0f, 0.0f, musicIcon, vertexBufferManager) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN) {
                    if (musicOn) {
                        if (bgMusic != null && bgMusic.k()) {
                            bgMusic.f();
                        }
                        musicIcon = loadImage(musicTexture, "gfx/btnMusicOff.png");
                        musicTexture.g();
                        musicOn = false;
                    } else {
                        if (bgMusic != null && !bgMusic.k()) {
                            bgMusic.g();
                        }
                        musicIcon = loadImage(musicTexture, "gfx/btnMusicOn.png");
                        musicOn = true;
                    }
                    SharedPreferences.Editor e = getApplicationContext().getSharedPreferences("GAME_SETTING", MODE_PRIVATE).edit();
                    e.putBoolean("IS_MUSIC_ON", musicOn);
                    e.commit();
                }
                return super.B(event, screenX, screenY);
            }
        };

        soundButton = new d_2(0.0f, 0.0f, soundIcon, vertexBufferManager) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN) {
                    if (soundOn) {
                        soundIcon = loadImage(soundTexture, "gfx/btnSoundOff.png");
                        soundTexture.g();
                        soundOn = false;
                    } else {
                        soundIcon = loadImage(soundTexture, "gfx/btnSoundOn.png");
                        soundTexture.g();
                        soundOn = true;
                    }
                    SharedPreferences.Editor e = getApplicationContext().getSharedPreferences("GAME_SETTING", MODE_PRIVATE).edit();
                    e.putBoolean("IS_SOUND_ON", soundOn);
                    e.commit();

                }
                return super.B(event, screenX, screenY);
            }
        };
        // Opens the resumable pause dialog only while scene.L0() is false and time remains.
        pauseButton = new d_2(0.0f, 0.0f, pauseIcon, vertexBufferManager) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN && !scene.L0() && levelTimeLeft > 0) {
                    hideMenu();
                    showPauseMenu(true);
                }
                return super.B(event, screenX, screenY);
            }
        };

        highscoreButton = new d_2(0.0f, 0.0f, highscoreIcon, vertexBufferManager) {

            @Override
            public boolean B(w2.a_2 event, float screenX, float screenY) {
                if (event.a() == MotionEvent.ACTION_DOWN && !scene.L0() && levelTimeLeft > 0) {
                    runOnUiThread(() -> showComingSoon());

                }

                return super.B(event, screenX, screenY);
            }
        };

    }

    /**
     * Loads every effect and the looping background track. An IOException on any file leaves that
     * sound and the ones after it unassigned, which is why the playback calls check for null.
     */
    private void loadSounds() {
        try {
            connectSound = t1.b_2.a(a.j(), this, "mfx/toto.mp3");
            matchSound = t1.b_2.a(a.j(), this, "mfx/good.mp3");
            destroySound = t1.b_2.a(a.j(), this, "mfx/destroy.wav");
            scaleSound = t1.b_2.a(a.j(), this, "mfx/scale.wav");
            bgMusic = r1.b_2.a(a.g(), this, "mfx/game_background.ogg");
            bgMusic.h(true);
        } catch (IOException ex) {
            ex.printStackTrace();

            logging.ErrorLogger.log(ex);
        }

    }

    public l3.b_2 loadImage(f3.a_2 texture, String assetPath) {
        return f3.b_2.a(texture, this, assetPath, 0, 0);
    }

    /**
     * Moves to the next level, wrapping 500 back to 1, and saves the number before starting.
     * startLevel(true) then resets score to 0.
     */
    private void goToNextLevel() {
        try {
            if (score > 0) {
                score += (hintCount * 100) + (levelTimeLeft * currentLevel);
            }
            scene.H0(countdownTimer);
            if (currentLevel < 500) {
                currentLevel++;
            } else {
                currentLevel = 1;
            }
            saveCurrentLevel(currentLevel);
            levelLabel.b1("Level : " + Integer.toString(currentLevel));
            startLevel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Passes the four current border lines to scene.q0. It returns early before the scene exists,
     * and any exception is printed rather than thrown.
     */
    private void clearSelection() {
        if (scene == null) {
            return;
        }
        try {
            scene.q0(selectTopBorder);
            scene.q0(selectRightBorder);
            scene.q0(selectBottomBorder);
            scene.q0(selectLeftBorder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Board touch handler. A touch is accepted only on ACTION_DOWN, with inputEnabled set, inside
     * the playable area. The first tap selects a card. Tapping the same card again deselects it. A
     * tap on a different value, or on an equal value with no route, moves the selection. An equal
     * value with a route starts the match.
     */
    @Override
    public boolean F(h2.e_2 touchedScene, w2.a_2 event) {
        float boardStartX = boardOriginX();
        float boardStartY = boardOriginY();
        // The bounds cover one tile inside the origin on each axis, so taps on the outer ring are
        // ignored and the first index starts at 1.
        if (inputEnabled && event.a() == MotionEvent.ACTION_DOWN && (event.d() >= tileSize + boardStartX) && event.d() <= boardStartX + tileSize + (rowCount * tileSize) && event.e() >= tileSize + boardStartY && event.e() <= boardStartY + tileSize + (columnCount * tileSize)) {
            int c = toColumn(event.d());
            int r = toRow(event.e());
            if (cardGrid[c][r] != -1) {
                if (soundOn) {
                    scaleSound.g();
                }
                if (!hasSelection) {
                    hasSelection = true;
                    selectedColumn = c;
                    selectedRow = r;
                    clearSelection();
                    highlightCell(c, r);
                } else if (selectedColumn == c && selectedRow == r) {
                    clearSelection();
                    hasSelection = false;
                } else if (c != selectedColumn || r != selectedRow) {
                    if (cardGrid[c][r] != cardGrid[selectedColumn][selectedRow]) {
                        if (soundOn) {
                            connectSound.g();
                        }
                        selectedColumn = c;
                        selectedRow = r;
                        hasSelection = true;
                        clearSelection();
                        highlightCell(c, r);
                    } else {
                        // The route must be drawn straight away because findPath's output in
                        // pathColumns and pathRows is overwritten by the next search.
                        Point[] path = findPath(selectedColumn, selectedRow, c, r);
                        if (path == null) {
                            if (soundOn) {
                                connectSound.g();
                            }
                            selectedColumn = c;
                            selectedRow = r;
                            hasSelection = true;
                            clearSelection();
                            highlightCell(c, r);
                        } else {
                            // Input is blocked and the count is lowered before the animation, so a
                            // quick second tap cannot match the same pair twice.
                            inputEnabled = false;
                            remainingCount -= 2;
                            clearSelection();
                            // The final pair keeps its grid values and selection. applyMatch then
                            // sees remainingCount at zero and opens the win dialog instead of
                            // shifting cards.
                            if (remainingCount <= 0) {
                                showConnectionPath(selectedColumn, selectedRow, c, r);
                            } else {
                                cardGrid[c][r] = -1;
                                cardGrid[selectedColumn][selectedRow] = -1;
                                hasSelection = false;
                                showConnectionPath(selectedColumn, selectedRow, c, r);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Allocates fresh sprite, texture and image arrays and fills images for non-empty cells.
     * Cached images are reused, so their cardTextures slots stay null.
     */
    private void createCardSprites() {
        cardSprites = new d_2[rowCount + 2][columnCount + 2];
        cardTextures = new f3.a_2[rowCount + 2][columnCount + 2];
        cardImages = new l3.b_2[rowCount + 2][columnCount + 2];
        // The icon folder comes from the GAME_SETTING preference GAME_ICON_PATH. Each file name is
        // the cell value followed by ".png".
        String iconPath = getSharedPreferences("GAME_SETTING", MODE_PRIVATE).getString("GAME_ICON_PATH", "gfx/icons/64x64/animals/");

        for (int rw = 1; rw <= rowCount; rw++) {
            for (int cl = 1; cl <= columnCount; cl++) {

                if (cardGrid[rw][cl] != -1) {

                    String imgPath = iconPath + cardGrid[rw][cl] + ".png";
                    // Each image is loaded into a texture once and reused from then on.
                    if (imageCache.containsKey(imgPath)) {
                        cardImages[rw][cl] = imageCache.get(imgPath);
                    } else {
                        cardTextures[rw][cl] = new f3.a_2(s(), 64, 64, f_2.g);
                        cardImages[rw][cl] = loadImage(cardTextures[rw][cl], imgPath);
                        cardTextures[rw][cl].g();
                        imageCache.put(imgPath, cardImages[rw][cl]);
                    }
                }
            }
        }
    }

    /**
     * Opens the shared pause dialog on the UI thread. c2 is passed to setResumeMode, and when c2
     * is false the dialog is also made non-cancelable, as on timeout.
     */
    private void showPauseMenu(final boolean c2) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (pauseDialog == null) {
                    pauseDialog = new PauseDialog(instance) {

                        @Override
                        public void onClick(View v) {

                            dismiss();
                            closeMenu();
                            // When the dialog's canResume flag is false, any button press starts a
                            // fresh level and calls hideTimeout before the base click handling
                            // runs.
                            if (!canResume) {
                                startLevel(true);
                                hideTimeout();
                            }
                            super.onClick(v);

                        }

                        @Override
                        public void dismiss() {
                            super.dismiss();
                            closeMenu();
                        }
                    };
                }
                if (!c2) {
                    pauseDialog.setCancelable(false);
                }
                pauseDialog.setResumeMode(c2);

                if (!pauseDialog.isShowing()) {
                    pauseDialog.show();
                }
            }
        });
    }

    /**
     * Builds the window on the UI thread: a full-screen FrameLayout holding the view kept in c
     * and, bottom-centred, a RelativeLayout passed to showBanner. It gives up if the activity is
     * finishing or destroyed.
     */
    private void showGameLayout(final MainActivity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive(activity)) {
                    return;
                }
                FrameLayout layout = new FrameLayout(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                MainActivity.this.c = new p3.d_2(activity);
                MainActivity.this.c.b(MainActivity.this.a, activity);
                FrameLayout.LayoutParams surfaceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                surfaceParams.gravity = Gravity.CENTER;
                layout.addView(MainActivity.this.c, surfaceParams);
                RelativeLayout adLayout = new RelativeLayout(activity);
                layout.addView(adLayout, adParams);
                adController.showBanner(adLayout);
                setContentView(layout, layoutParams);
            }
        });
    }


    @Override
    protected void G() {
        vertexBufferManager = t();
        y2.b_2.c("font/");
        f3.a_2 tex = new f3.a_2(s(), 512, 512, f_2.k);
        font = y2.b_2.a(p(), tex, getAssets(), "PokemonSoild.ttf", fontSize, true, -1);
        font.k();
    }


    /**
     * Returns a scene showing only a loading label. Assets load on a new thread, the orientation
     * is requested as landscape, and the menu and level setup are posted through a.C. The game
     * window with its banner is built only for play modes other than 0.
     */
    @Override
    protected h2.e_2 H() {

        a.z(new t2.c_2());
        scene = new h2.e_2();
        scene.R0(new i2.a_2(0.64705884f, 0.7607843f, 0.92941177f, 1.0f));
        loadingLabel = new q2.b_2(0.0f, 0.0f, font, "Loading...", vertexBufferManager);
        loadingLabel.F0(1.5f);
        loadingLabel.Z((screenWidth - loadingLabel.N0()) / 2.0f, (screenHeight - loadingLabel.a()) / 2.0f);
        scene.k0(loadingLabel);
        scene.X0(true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                loadAssets();

                // Repeats the landscape request until getRequestedOrientation reports it, and only
                // then posts the setup.
                while (MainActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                MainActivity.this.a.C(new Runnable() {

                    @Override
                    public void run() {
                        scene.q0(loadingLabel);
                        menu = buildMenu();
                        setupLevel(scene);
                        if (!bgMusic.k() && musicOn) {
                            bgMusic.g();
                        }
                    }
                });
            }
        }).start();

        if (playMode != 0) {
            showGameLayout(this);
        }
        return scene;

    }

    /**
     * Split slide for mode 9. Cards past middleColumn use the right shifts, cards before it use
     * the down shifts, and a split pair sends one card each way. A card on middleColumn takes the
     * direction opposite to its partner; when both are on it, the first goes right and the second
     * down.
     */
    public void slideSplitAll(int a, int b, int a1, int b1) {
        if (a > middleColumn && a1 > middleColumn) {
            slideCardsRight(a, b, a1, b1);
        } else if (a < middleColumn && a1 < middleColumn) {
            slideCardsDown(a, b, a1, b1);
        } else if (a < middleColumn && a1 > middleColumn) {
            cardSlider.slideDown(a, b, tileSize);
            cardSlider.slideRight(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a > middleColumn && a1 < middleColumn) {
            cardSlider.slideRight(a, b, tileSize);
            cardSlider.slideDown(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a == middleColumn) {
            if (a1 == middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else if (a1 > middleColumn) {
                cardSlider.slideDown(a, b, tileSize);
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideRight(a, b, tileSize);
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            }
        } else if (a1 == middleColumn) {
            if (a > middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideDown(a, b, tileSize);
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            }
        }
    }

    /**
     * Mode 10 moves only cards past middleColumn. Both before it means no shift. A card on
     * middleColumn slides right only when its partner is before it or also on it.
     */
    public void slideSplitRightOnly(int a, int b, int a1, int b1) {
        if (a > middleColumn && a1 > middleColumn) {
            slideCardsRight(a, b, a1, b1);
        } else if (a < middleColumn && a1 < middleColumn) {
            checkAvailableMove();
        } else if (a < middleColumn && a1 > middleColumn) {
            cardSlider.slideRight(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a > middleColumn && a1 < middleColumn) {
            cardSlider.slideRight(a, b, tileSize);
            checkAvailableMove();
        } else if (a == middleColumn) {
            if (a1 == middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            } else if (a1 > middleColumn) {
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            }
        } else if (a1 == middleColumn) {
            if (a > middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            }
        }
    }

    /**
     * Mode 12 moves only cards before middleColumn. A card on middleColumn slides down only when
     * its partner lies past it. When both are on it, only the second card is passed.
     */
    public void slideSplitDownOnly(int a, int b, int a1, int b1) {
        if (a > middleColumn && a1 > middleColumn) {
            checkAvailableMove();
        } else if (a < middleColumn && a1 < middleColumn) {
            slideCardsDown(a, b, a1, b1);
        } else if (a < middleColumn && a1 > middleColumn) {
            cardSlider.slideDown(a, b, tileSize);
            checkAvailableMove();
        } else if (a > middleColumn && a1 < middleColumn) {
            cardSlider.slideDown(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a == middleColumn) {
            if (a1 == middleColumn) {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else if (a1 > middleColumn) {
                cardSlider.slideDown(a, b, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            }
        } else if (a1 == middleColumn) {
            if (a > middleColumn) {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideDown(a, b, tileSize);
                checkAvailableMove();
            }
        }
    }

    public void slideSplitLeftOnly(int a, int b, int a1, int b1) {
        if (a > middleColumn && a1 > middleColumn) {
            slideCardsRightOnly(a, b, a1, b1);
        } else if (a < middleColumn && a1 < middleColumn) {
            checkAvailableMove();
        } else if (a < middleColumn && a1 > middleColumn) {
            cardSlider.slideRight(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a > middleColumn && a1 < middleColumn) {
            cardSlider.slideRight(a, b, tileSize);
            checkAvailableMove();
        } else if (a == middleColumn) {
            if (a1 == middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            } else if (a1 > middleColumn) {
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            }
        } else if (a1 == middleColumn) {
            if (a > middleColumn) {
                cardSlider.slideRight(a, b, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideRight(a1, b1, tileSize);
                checkAvailableMove();
            }
        }
    }

    public void slideSplitUpOnly(int a, int b, int a1, int b1) {
        if (a > middleColumn && a1 > middleColumn) {
            checkAvailableMove();
        } else if (a < middleColumn && a1 < middleColumn) {
            slideCardsDownOnly(a, b, a1, b1);
        } else if (a < middleColumn && a1 > middleColumn) {
            cardSlider.slideDown(a, b, tileSize);
            checkAvailableMove();
        } else if (a > middleColumn && a1 < middleColumn) {
            cardSlider.slideDown(a1, b1, tileSize);
            checkAvailableMove();
        } else if (a == middleColumn) {
            if (a1 == middleColumn) {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else if (a1 > middleColumn) {
                cardSlider.slideDown(a, b, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            }
        } else if (a1 == middleColumn) {
            if (a > middleColumn) {
                cardSlider.slideDown(a1, b1, tileSize);
                checkAvailableMove();
            } else {
                cardSlider.slideDown(a, b, tileSize);
                checkAvailableMove();
            }
        }
    }

    /**
     * Builds the in-game menu. The integer given to each item is what b switches on: 0 replays, 1
     * resets, 3 resumes, 5 shows a notice and 4 exits. The IDs are listed in the order b handles
     * them.
     */
    protected j2.a_2 buildMenu() {
        j2.a_2 menu = new j2.a_2(viewport);

        m2.b_2 menuItem = new m2.b_2(new l2.b_2(0, font, "REPLAY", t()), new c4.a_2(1.0f, 0.0f, 0.0f), new c4.a_2(0.0f, 0.0f, 0.0f));
        menuItem.b0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        menu.Z0(menuItem);
        m2.b_2 menuItem1 = new m2.b_2(new l2.b_2(1, font, "RESET GAME", t()), new c4.a_2(1.0f, 0.0f, 0.0f), new c4.a_2(0.0f, 0.0f, 0.0f));
        menuItem1.b0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        menu.Z0(menuItem1);
        m2.b_2 menuItem3 = new m2.b_2(new l2.b_2(3, font, "RESUME GAME", t()), new c4.a_2(1.0f, 0.0f, 0.0f), new c4.a_2(0.0f, 0.0f, 0.0f));
        menuItem3.b0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        menu.Z0(menuItem3);
        m2.b_2 menuItem5 = new m2.b_2(new l2.b_2(5, font, "HIGH SCORE", t()), new c4.a_2(1.0f, 0.0f, 0.0f), new c4.a_2(0.0f, 0.0f, 0.0f));
        menuItem5.b0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        menu.Z0(menuItem5);
        m2.b_2 menuItem4 = new m2.b_2(new l2.b_2(4, font, "EXIT GAME", t()), new c4.a_2(1.0f, 0.0f, 0.0f), new c4.a_2(0.0f, 0.0f, 0.0f));
        menuItem4.b0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        menu.Z0(menuItem4);
        menu.a1();
        menu.S0(false);
        menu.e1(this);
        return menu;
    }

    /**
     * Menu clicks. Resume succeeds only while time remains, and otherwise returns false. Reset and
     * exit open their dialogs on the UI thread because they build AlertDialogs.
     */
    @Override
    public boolean b(j2.a_2 menuScene, l2.a_2 item, float x, float y) {
        switch (item.j()) {
            case 0:
                startLevel(true);
                hideTimeout();
                menu.b1();
                return true;
            case 1:
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MainActivity.this.showResetDialog();
                    }
                });
                return true;
            case 3:
                if (levelTimeLeft > 0) {
                    hideTimeout();
                    menu.b1();
                    setBoardVisible(true);
                    return true;
                }
                return false;
            case 4:
                runOnUiThread(() -> confirmExit());
                return true;
            case 5:

                runOnUiThread(() -> showComingSoon());

                return true;
            default:
                return false;
        }
    }

    /**
     * configureBoard runs here, before the viewport is built. That way the viewport uses the
     * mode's logical screen size, while the real display pixels are passed separately.
     */
    @Override
    public b2.b_2 d() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        configureBoard();
        viewport = new w1.a_2(0.0f, 0.0f, screenWidth, screenHeight);


        b2.b_2 config = new b2.b_2(true, b2.e_2.LANDSCAPE_FIXED, new c2.c_2(dm.widthPixels, dm.heightPixels), viewport);
        config.a().e(true).d(true);
        return config;
    }

    /**
     * Registers the ad manager for lifecycle callbacks and restores the sound and music flags.
     * Both flags default to off when never saved.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        adController = new ads.AdManager(this);
        getApplication().registerActivityLifecycleCallbacks(adController);
        adController.setBannerAdUnitId("YOUR_AD_UNIT_ID_1");
        adController.setInterstitialAdUnitId("YOUR_AD_UNIT_ID_2");
        SharedPreferences sharedPreferences = getSharedPreferences("GAME_SETTING", MODE_PRIVATE);
        soundOn = sharedPreferences.getBoolean("IS_SOUND_ON", false);
        musicOn = sharedPreferences.getBoolean("IS_MUSIC_ON", false);
    }

    /**
     * Handled only once the scene and menu exist. The menu key, while time remains, calls
     * closeMenu when scene.L0() is true and otherwise opens the resumable pause dialog. Back
     * always asks to exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (scene != null && menu != null) {
                if (keyCode == KeyEvent.KEYCODE_MENU && levelTimeLeft > 0) {
                    if (scene.L0()) {
                        closeMenu();
                    } else {
                        hideMenu();
                        showPauseMenu(true);
                    }
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showExitDialog("Confirm Exit", "Are you want sure exit?");
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the background music if it is playing, and calls a.I() when a.m() reports true.
     */
    @Override
    protected void onPause() {
        if (musicOn) {
            if (bgMusic != null && bgMusic.k()) {
                bgMusic.f();
            }
        }
        if (a != null && a.m()) {
            a.I();
        }
        super.onPause();
    }

    /**
     * Resumes the background music if it is enabled and not already playing.
     */
    @Override
    protected synchronized void onResume() {
        if (musicOn) {
            if (bgMusic != null && !bgMusic.k()) {
                bgMusic.g();
            }
        }
        if (a != null) {
            a.G();
            super.onResume();
        }
    }

    /**
     * Exits at once with a long toast when o1.a_2.e() returns false. It also installs a
     * process-wide handler that prints and toasts any uncaught exception and then ends the
     * process.
     */
    @Override
    protected synchronized void v() {
        if (!o1.a_2.e()) {
            h("Sorry Your Device Not Supported !!", Toast.LENGTH_LONG);
            System.exit(0);
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    StringWriter sw = new StringWriter();
                    ex.printStackTrace(new PrintWriter(sw));
                    System.err.println(sw);
                    MainActivity.this.h(sw.toString(), Toast.LENGTH_SHORT);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                System.exit(0);
            }


        });
        super.v();
    }


    @Override
    public synchronized void z() {
        super.z();
        isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Single-card right shift. Cards on different second indexes move only the first card. Cards
     * sharing one move the card with the larger first index.
     */
    private void slideCardsRightOnly(int a, int b, int a1, int b1) {
        if (b != b1) {
            cardSlider.slideRight(a, b, tileSize);
            checkAvailableMove();
            return;
        }
        if (b == b1) {
            if (a > a1) {
                cardSlider.slideRight(a, b, tileSize);
            } else {
                cardSlider.slideRight(a1, b, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Single-card down shift. Cards on different second indexes move only the first card. Cards
     * sharing one move the card with the smaller first index.
     */
    private void slideCardsDownOnly(int a, int b, int a1, int b1) {
        if (b != b1) {
            cardSlider.slideDown(a, b, tileSize);
            checkAvailableMove();
            return;
        }
        if (b == b1) {
            if (a < a1) {
                cardSlider.slideDown(a, b, tileSize);
            } else {
                cardSlider.slideDown(a1, b1, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Single-card left shift. Cards on different first indexes move only the first card. Cards
     * sharing one move the card with the larger second index.
     */
    private void slideCardsLeftOnly(int a, int b, int a1, int b1) {
        if (a != a1) {
            cardSlider.slideLeft(a, b, tileSize);
            checkAvailableMove();
            return;
        }
        if (a == a1) {
            if (b > b1) {
                cardSlider.slideLeft(a, b, tileSize);
            } else {
                cardSlider.slideLeft(a, b1, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Single-card up shift. Cards on different first indexes move only the first card. Cards
     * sharing one move the card with the smaller second index.
     */
    private void slideCardsUpOnly(int a, int b, int a1, int b1) {
        if (a != a1) {
            cardSlider.slideUp(a, b, tileSize);
            checkAvailableMove();
            return;
        }
        if (a == a1) {
            if (b < b1) {
                cardSlider.slideUp(a, b, tileSize);
            } else {
                cardSlider.slideUp(a, b1, tileSize);
            }
            checkAvailableMove();
        }
    }

    /**
     * Sets every static size from playMode. Mode 0 is 15 by 10, mode 1 is 15 by 8, mode 2 is 12 by
     * 6, and any other value is 8 by 4. All use 64-pixel tiles.
     */
    private void configureBoard() {
        Bundle bd;
        Intent intent = getIntent();
        // With extras present but no PLAY_MODE key, Bundle.getInt returns 0, so mode 0 is chosen.
        // With no extras at all, playMode keeps its default of 2.
        if (!(intent == null || (bd = intent.getExtras()) == null)) {
            playMode = bd.getInt("PLAY_MODE");
        }
        if (playMode == 0) {
            screenWidth = 975;
            screenHeight = 650;
            rowCount = 15;
            columnCount = 10;
            cardScale = 2.0f;
            maxPairsPerCard = 3;
            levelTimeBase = 400;
            fontSize = 44;
            tileSize = 64.0f;
        } else if (playMode == 1) {
            screenWidth = 975;
            screenHeight = 650;
            rowCount = 15;
            columnCount = 8;
            cardScale = 2.0f;
            maxPairsPerCard = 2;
            levelTimeBase = 400;
            fontSize = 44;
            tileSize = 64.0f;
        } else if (playMode == 2) {
            screenWidth = 780;
            screenHeight = 480;
            rowCount = 12;
            columnCount = 6;
            cardScale = 4.5f;
            maxPairsPerCard = 3;
            levelTimeBase = 320;
            fontSize = 32;
            tileSize = 64.0f;
        } else {
            screenWidth = 530;
            screenHeight = 320;
            rowCount = 8;
            columnCount = 4;
            cardScale = 4.5f;
            maxPairsPerCard = 1;
            levelTimeBase = 140;
            fontSize = 20;
            tileSize = 64.0f;

        }
        // Derived values follow the mode. Mode 0 gives 150 cells and middleColumn 8, mode 2 gives
        // 72 and 7, and the smallest board gives 32 and 5.
        cellCount = rowCount * columnCount;
        middleColumn = (int) Math.floor((rowCount / 2) + 1.0d);

    }


}
