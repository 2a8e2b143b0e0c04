/*
 * Plays the game through Game as a user would: levels load per mode, the clock ticks and saves,
 * taps select and match pairs, blocked boards reshuffle, the last pair opens the win dialog,
 * running out of time opens the lose dialog, and saved levels resume. Most tests use mode 3, whose
 * 8 x 4 board fits Game.emptyBoard, so a small layout can be saved with Game.save before
 * Game.start loads it. Helpers at the end check that a board holds cards in pairs and copy or
 * flatten boards for comparison.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsatro.game.miniclassic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import o2.d_2;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Per mode, the expected rowCount and columnCount; mode 3 is 8 x 4, which matches
     * Game.emptyBoard.
     */
    private static final int[][] SIZES = {{15, 10}, {15, 8}, {12, 6}, {8, 4}};
    /**
     * Field names of the on-screen controls, which every mode but 0 shows.
     */
    private static final String[] CONTROLS = {"pauseButton", "musicButton", "soundButton", "hintButton", "highscoreButton",
            "levelLabel", "timeLabel", "scoreLabel", "hintCountLabel"};

    /**
     * The Game constructor is used instead of start so the loading text can be checked before the
     * window is visible.
     */
    @Test
    public void eachModeLoadsThenSetsUpLevelOneOnItsBoard() {
        for (int mode = 0; mode < 4; mode++) {
            Game game = new Game(mode);
            assertTrue(texts(game.scene()).contains("Loading..."));
            game.controller.visible();
            Game.waitFor(() -> game.get("cardSprites") != null);
            assertFalse(texts(game.scene()).contains("Loading..."));

            assertEquals(SIZES[mode][0], MainActivity.rowCount);
            assertEquals(SIZES[mode][1], MainActivity.columnCount);
            assertEquals("Level : 1", game.text("levelLabel"));
            assertEquals("000", game.text("scoreLabel"));
            // Every inner cell must hold a card, e.g. 8 x 4 = 32 cards in mode 3.
            assertCardsInPairs(game, MainActivity.rowCount * MainActivity.columnCount);
            // One second of frames so the time label is written, in a form like "2:15".
            game.run(1.0);
            assertTrue(game.text("timeLabel").matches("\\d+:\\d\\d"));
            assertTrue(game.scene().children.contains(game.get("timeBar")));
            for (String control : CONTROLS) {
                d2.b_2 entity = game.get(control);
                // Mode 0 must hide every control; other modes must show each one and have it in
                // the scene.
                assertEquals(control, mode != 0, entity.visible && game.scene().children.contains(entity));
            }
            // Destroyed before the next mode so each pass starts from a fresh menu and game.
            game.controller.pause().stop().destroy();
        }
    }

    /**
     * A fresh level starts with its full time, so one second must take exactly one off.
     */
    @Test
    public void eachSecondTheClockDropsTheBarShrinksAndTheLevelIsSaved() {
        Game game = Game.start(3);
        int total = game.intField("levelTimeTotal");
        assertEquals(total, game.intField("levelTimeLeft"));

        game.run(1.0);

        assertEquals(total - 1, game.intField("levelTimeLeft"));
        assertEquals(GameUtils.formatTime(total - 1), game.text("timeLabel"));
        float fullBar = game.get("timeBarMaxHeight");
        // One second removes one total-th of the bar; with a full height of 400 and 200 s in all
        // it goes to 398.
        assertEquals(fullBar - fullBar / total, ((d2.b_2) game.get("timeBar")).height, 0.01f);
        // The tick also writes level 1 of mode 3 under key "1", holding the new time left and the
        // current board.
        String saved = game.activity.getSharedPreferences("LEVEL_MAP_KEY_3", 0).getString("1", null);
        assertEquals(total - 1, LevelConfigs.fromJson(saved).currentLevelTime);
        assertArrayEquals(game.activity.cardGrid, LevelConfigs.fromJson(saved).cardArrayMap);
    }

    /**
     * The hint supplies a pair known to be joinable; other is a card of a different kind, so
     * tapping it must move the selection rather than match.
     */
    @Test
    public void tappingSelectsClearsMovesAndMatchesAJoinablePair() {
        Game game = Game.start(3);
        Point[] path = game.hint();
        Point first = path[0];
        Point second = path[path.length - 1];
        int[][] cards = game.activity.cardGrid;
        Point other = cellWithOtherValue(cards, cards[first.x][first.y]);

        // First tap shows the four selection lines; a second tap on the same cell clears the
        // selection.
        game.tapCell(first.x, first.y);
        assertTrue(game.scene().children.containsAll(selectionFrame(game)));
        game.tapCell(first.x, first.y);
        assertFalse(game.get("hasSelection"));
        assertFalse(game.scene().children.contains(game.get("selectTopBorder")));
        // Selecting and then tapping a different kind moves the selection; selectedColumn holds
        // the first index and selectedRow the second.
        game.tapCell(first.x, first.y);
        game.tapCell(other.x, other.y);
        assertEquals(other.x, game.intField("selectedColumn"));
        assertEquals(other.y, game.intField("selectedRow"));

        d_2[][] sprites = game.get("cardSprites");
        d_2 firstSprite = sprites[first.x][first.y];
        // Scene size before the match, to count what the match adds and removes.
        int children = game.scene().children.size();
        game.tapCell(first.x, first.y);
        game.tapCell(second.x, second.y);
        assertEquals(-1, cards[first.x][first.y]);
        assertEquals(-1, cards[second.x][second.y]);
        assertFalse(game.scene().children.contains(firstSprite));
        // The selection frame's four lines go, the two cards go, the path's lines come.
        assertEquals(children - 4 - 2 + path.length - 1, game.scene().children.size());
        // Right after a match the effect shows and input is off until the animation ends.
        assertTrue(((d2.b_2) game.get("effectSpriteA")).visible);
        assertFalse(game.get("inputEnabled"));

        // At 0.35 s the clock is still full, so total * 30 / total comes to 30; the path lines are
        // gone, leaving children minus the frame's four and the two cards.
        game.run(0.35);
        int total = game.intField("levelTimeTotal");
        assertEquals(total, game.intField("levelTimeLeft"));
        assertEquals(total * 30 / total, game.intField("score"));
        assertEquals(Integer.toString(total * 30 / total), game.text("scoreLabel"));
        assertEquals(children - 6, game.scene().children.size());
        // Input is back by 0.6 s, and both effects are hidden by 1.1 s.
        game.run(0.25);
        assertTrue(game.get("inputEnabled"));
        game.run(0.5);
        assertFalse(((d2.b_2) game.get("effectSpriteA")).visible);
        assertFalse(((d2.b_2) game.get("effectSpriteB")).visible);
    }

    /**
     * With slideMode 1, after a match the cards in each affected line keep their order and close
     * up toward a = 1, leaving -1 at the end; both the grid and the sprite positions must show it.
     */
    @Test
    public void afterAMatchTheSlideClosesTheGapOnScreenToo() {
        Game game = Game.start(3);
        game.activity.slideMode = 1;
        Point[] path = game.hint();
        Point first = path[0];
        Point second = path[path.length - 1];
        int[][] cards = game.activity.cardGrid;
        Map<Integer, List<Integer>> expected = new HashMap<>();
        // When both cards share a line the key repeats and the same list is built twice, so the
        // map holds one entry.
        for (int b : new int[]{first.y, second.y}) {
            List<Integer> line = new ArrayList<>();
            for (int a = 1; a <= MainActivity.rowCount; a++) {
                if (!(a == first.x && b == first.y) && !(a == second.x && b == second.y)) {
                    line.add(cards[a][b]);
                }
            }
            // E.g. removing a = 2 from [3, 5, 9, …] gives [3, 9, …, -1].
            while (line.size() < MainActivity.rowCount) {
                line.add(-1);
            }
            expected.put(b, line);
        }

        game.tapCell(first.x, first.y);
        game.tapCell(second.x, second.y);
        // 0.6 s lets the match and the slide finish before positions are checked.
        game.run(0.6);

        d_2[][] sprites = game.get("cardSprites");
        for (Map.Entry<Integer, List<Integer>> line : expected.entrySet()) {
            int b = line.getKey();
            for (int a = 1; a <= MainActivity.rowCount; a++) {
                assertEquals(line.getValue().get(a - 1).intValue(), cards[a][b]);
                if (cards[a][b] != -1) {
                    assertEquals(game.cellX(a), sprites[a][b].x, 0.0f);
                    assertEquals(game.cellY(b), sprites[a][b].y, 0.0f);
                }
            }
        }
        // Picks a cell that still holds a card after the slide, so tapping it selects a card whose
        // sprite has moved.
        Point moved = new Point(first.x, first.y);
        if (cards[moved.x][moved.y] == -1) {
            moved = new Point(second.x, second.y);
        }
        if (cards[moved.x][moved.y] == -1) {
            // Both were the last cards of their lines; the first cell of a line keeps a card.
            moved = new Point(1, first.y);
        }
        game.tapCell(moved.x, moved.y);
        // The selection frame must follow the card's new position.
        assertEquals(game.cellX(moved.x), ((d2.b_2) game.get("selectTopBorder")).x, 0.0f);
    }

    /**
     * A board with no joinable pair must stay as it is at 0.4 s, then be reshuffled with the same
     * cards.
     */
    @Test
    public void withNoJoinablePairTheBoardIsReshuffledHalfASecondLater() {
        int[][] cards = Game.emptyBoard();
        int value = 0;
        // Fills 8 x 4 cells with 0 to 31, all different, before the two pairs are written over
        // them.
        for (int a = 1; a <= 8; a++) {
            for (int b = 1; b <= 4; b++) {
                cards[a][b] = value++;
            }
        }
        // Two pairs inside the full board, where nothing can reach them.
        cards[2][2] = 40;
        cards[4][3] = 40;
        cards[5][2] = 41;
        cards[7][3] = 41;
        int[][] blocked = copy(cards);
        // Saved with 100 s left and 32 cards so start loads this exact board.
        Game.save(3, Game.level(cards, 100, 32));
        Game game = Game.start(3);
        assertArrayEquals(blocked, game.activity.cardGrid);

        game.run(0.4);
        assertArrayEquals(blocked, game.activity.cardGrid);
        // Waits for both the changed board and a new hint, since the hint is set only once a
        // joinable pair exists.
        Game.waitFor(() -> !Arrays.deepEquals(blocked, game.activity.cardGrid) && game.get("hintPath") != null);
        // Flattened and sorted, ring included, the values must match, so the reshuffle only moves
        // cards.
        assertEquals(sorted(blocked), sorted(game.activity.cardGrid));
    }

    /**
     * The dialog's score adds score, 100 per unused hint and the seconds left: with 70, 3 and 100
     * it would show "Score: 470".
     */
    @Test
    public void matchingTheLastPairWinsAndNextLevelStartsANewBoard() {
        Game game = startWithLastPair(1);
        TextView score = winDialogAfterLastMatch(game).findViewById(R.id.tvScore);
        int shown = game.intField("score") + game.intField("hintCount") * 100 + game.intField("levelTimeLeft");
        assertEquals("Score: " + shown, score.getText().toString());
        assertEquals("Level: 1\nNext Level: 2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvLevel)).getText().toString());

        // Next level closes the dialog, shows level 2, saves 2 as the mode's current level and
        // deals a full board of 32.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNextLevel).performClick();
        game.run(0.1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Level : 2", game.text("levelLabel"));
        assertEquals(2, game.activity.getSharedPreferences("SESSION_LEVEL_KEY_3", 0).getInt("CURRENT_LEVEL_KEY_3", 0));
        assertCardsInPairs(game, 32);
    }

    /**
     * After level 500 the dialog names level 1 as next; the leaderboard button only shows a toast,
     * and retry deals a full new board for level 500 itself.
     */
    @Test
    public void afterTheLastLevelComesLevelOneAndRetryPlaysTheLevelAgain() {
        Game game = startWithLastPair(500);
        View dialog = winDialogAfterLastMatch(game);
        assertEquals("Level: 500\nNext Level: 1", ((TextView) dialog.findViewById(R.id.tvLevel)).getText().toString());

        dialog.findViewById(R.id.btnLeaderBoad).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        ((Button) dialog.findViewById(R.id.btnRetry)).performClick();
        game.run(0.1);
        assertEquals("Level : 500", game.text("levelLabel"));
        assertCardsInPairs(game, 32);
    }

    /**
     * A saved level with 1 s left runs out within 2.25 s, showing the time-out sprite and a lose
     * dialog with no resume button.
     */
    @Test
    public void timeOutShowsOnceAndRetryStartsANewBoardWithFullTime() {
        Game.save(3, Game.level(GameUtils.generateBoard(20, 1, 8, 4, 1), 1, 32));
        Game game = Game.start(3);
        game.run(2.25);

        assertTrue(((d2.b_2) game.get("timeoutSprite")).visible);
        PauseDialog dialog = game.get("pauseDialog");
        assertTrue(dialog.isShowing());
        assertEquals("YOU LOSER", ((TextView) dialog.findViewById(R.id.tvHeaderText)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnResume).getVisibility());
        assertTrue(game.get("inputEnabled"));
        // Two more seconds leave the time at -1, so the clock stops once it has run out.
        game.run(2.0);
        assertEquals(-1, game.intField("levelTimeLeft"));

        dialog.findViewById(R.id.btnRetry).performClick();
        game.run(1.0);
        assertFalse(dialog.isShowing());
        assertFalse(((d2.b_2) game.get("timeoutSprite")).visible);
        // Retry starts the full 135 s again, and one second of frames takes it to 134.
        assertEquals(134, game.intField("levelTimeLeft"));
        assertCardsInPairs(game, 32);
    }

    /**
     * Leaving and returning must bring back the same board, time and slide mode; hints come back
     * as 5 and the score label as "0", not the "000" of a new level.
     */
    @Test
    public void leavingAndStartingTheModeAgainResumesTheSavedLevel() {
        Game game = Game.start(3);
        game.activity.slideMode = 3;
        game.run(2.0);
        int[][] cards = copy(game.activity.cardGrid);
        int timeLeft = game.intField("levelTimeLeft");
        game.controller.pause().stop().destroy();

        Game again = Game.start(3);
        assertArrayEquals(cards, again.activity.cardGrid);
        assertEquals(timeLeft, again.intField("levelTimeLeft"));
        assertEquals(3, again.activity.slideMode);
        assertEquals(5, again.intField("hintCount"));
        assertEquals("0", again.text("scoreLabel"));
    }

    /**
     * Both a save with no time left and a save whose JSON has a number where the board should be
     * lead to a new board of 32 cards with the full 135 s.
     */
    @Test
    public void aSavedLevelWithNoTimeLeftOrThatDoesNotParseStartsANewBoard() {
        int[][] cards = Game.emptyBoard();
        cards[1][1] = 7;
        cards[2][1] = 7;
        Game.save(3, Game.level(cards, 0, 2));
        Game game = Game.start(3);
        assertCardsInPairs(game, 32);
        assertEquals(135, game.intField("levelTimeLeft"));
        game.controller.pause().stop().destroy();

        // The game object is already destroyed, but its activity still gives access to the same
        // preference file.
        game.activity.getSharedPreferences("LEVEL_MAP_KEY_3", 0).edit().putString("1", "{\"cardArrayMap\": 5}").commit();
        Game broken = Game.start(3);
        assertCardsInPairs(broken, 32);
        assertEquals(135, broken.intField("levelTimeLeft"));
    }

    /**
     * A board whose only cards are two 7s at (3, 2) and (3, 4) with (3, 3) empty between them, so
     * one match ends the level; score 40 and three hints are saved with it.
     */
    static Game startWithLastPair(int level) {
        int[][] cards = Game.emptyBoard();
        cards[3][2] = 7;
        cards[3][4] = 7;
        LevelConfigs saved = Game.level(cards, 100, 2);
        saved.currentLevel = level;
        saved.currentScore = 40;
        saved.numberHint = 3;
        Game.save(3, saved);
        return Game.start(3);
    }

    static View winDialogAfterLastMatch(Game game) {
        game.tapCell(3, 2);
        game.tapCell(3, 4);
        // 0.35 s lets the match finish so the win dialog is shown.
        game.run(0.35);
        assertTrue(game.scene().L0());
        WinDialog dialog = (WinDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The decor view is returned so tests can find the dialog's views by id.
        return dialog.getWindow().getDecorView();
    }

    /**
     * Checks that ring cells are exactly -1, inner cells hold cards whose sprites are in the scene
     * at their column's x, the card count matches, and every kind appears an even number of times.
     */
    static void assertCardsInPairs(Game game, int count) {
        int[][] cards = game.activity.cardGrid;
        d_2[][] sprites = game.get("cardSprites");
        Map<Integer, Integer> kinds = new HashMap<>();
        for (int a = 0; a < cards.length; a++) {
            for (int b = 0; b < cards[a].length; b++) {
                boolean ring = a == 0 || b == 0 || a == cards.length - 1 || b == cards[a].length - 1;
                assertEquals(ring, cards[a][b] == -1);
                if (!ring) {
                    kinds.merge(cards[a][b], 1, Integer::sum);
                    assertTrue(game.scene().children.contains(sprites[a][b]));
                    assertEquals(game.cellX(a), sprites[a][b].x, 0.0f);
                }
            }
        }
        assertEquals(count, kinds.values().stream().mapToInt(Integer::intValue).sum());
        for (int n : kinds.values()) {
            assertEquals(0, n % 2);
        }
    }

    /**
     * The four lines that frame a selected card.
     */
    private static List<Object> selectionFrame(Game game) {
        return List.of(game.get("selectTopBorder"), game.get("selectRightBorder"), game.get("selectBottomBorder"), game.get("selectLeftBorder"));
    }

    /**
     * Collects the text of each scene child of type q2.b_2, so a test can look for a string such
     * as "Loading...".
     */
    private static List<String> texts(h2.e_2 scene) {
        List<String> texts = new ArrayList<>();
        for (d2.b_2 entity : scene.children) {
            if (entity instanceof q2.b_2) {
                texts.add(((q2.b_2) entity).text.toString());
            }
        }
        return texts;
    }

    /**
     * Scans inner cells only, by first index and then second, and returns the first card of
     * another kind; fails if all cards are one kind.
     */
    private static Point cellWithOtherValue(int[][] cards, int value) {
        for (int a = 1; a < cards.length - 1; a++) {
            for (int b = 1; b < cards[a].length - 1; b++) {
                if (cards[a][b] != value && cards[a][b] != -1) {
                    return new Point(a, b);
                }
            }
        }
        throw new AssertionError("one kind only");
    }

    /**
     * Copies each line, so later changes to the game's board leave the copy as it was.
     */
    private static int[][] copy(int[][] cards) {
        int[][] copy = new int[cards.length][];
        for (int a = 0; a < cards.length; a++) {
            copy[a] = cards[a].clone();
        }
        return copy;
    }

    /**
     * Flattens every cell, ring -1s included, and sorts, so two boards compare as collections of
     * values.
     */
    private static List<Integer> sorted(int[][] cards) {
        List<Integer> values = new ArrayList<>();
        for (int[] line : cards) {
            for (int value : line) {
                values.add(value);
            }
        }
        values.sort(null);
        return values;
    }
}
