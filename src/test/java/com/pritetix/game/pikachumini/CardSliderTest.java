/*
 * Builds one line of cards along one axis of a fresh grid, runs a single slide or a Between form,
 * and checks both the card values and where each card's sprite ended up. Each sprite is tagged
 * with its card value through rotation, so a check finds the right sprite and not just any sprite
 * in the cell.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o2.d_2;

/**
 * One line of cards, with -1 for the gaps a match left; a card's sprite sits at ten times its
 * indices, and the slides move it by a tile of 10.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSliderTest {
    private final CardSlider slider = new CardSlider();
    private int[][] board;
    private d_2[][] sprites;

    @Test
    public void singleSlidesFillTheGapAndFreeTheCellAtTheFarEnd() {
        lineAlongFirst(1, -1, 3, 4);
        slider.slideRight(2, 1, 10);
        // slideRight(2, 1, 10) on a length-6 grid ends at 4: cards 3 and 4 move to cells 2 and 3,
        // and card 3's sprite goes from x 30 to 20, matching its new cell.
        assertLineAlongFirst(1, 3, 4, -1);

        lineAlongFirst(1, 2, -1, 4);
        slider.slideDown(3, 1, 10);
        assertLineAlongFirst(-1, 1, 2, 4);

        lineAlongSecond(1, -1, 3, 4);
        slider.slideLeft(1, 2, 10);
        assertLineAlongSecond(1, 3, 4, -1);

        lineAlongSecond(1, 2, -1, 4);
        slider.slideUp(1, 3, 10);
        assertLineAlongSecond(-1, 1, 2, 4);
    }

    @Test
    public void betweenFormsFillBothGapsOfALineInTheOrderTheirCallersGive() {
        lineAlongFirst(1, -1, 3, -1, 5);
        // Gap 4 is filled first, giving 1,-1,3,5,-1; then gap 2 with the same limit 5 gives
        // 1,3,5,-1,-1.
        slider.slideRightBetween(1, 4, 2, 5, 10);
        assertLineAlongFirst(1, 3, 5, -1, -1);

        lineAlongFirst(1, -1, 3, -1, 5);
        // Downward, the smaller gap 2 goes first and 1 drops into it, giving -1,1,3,-1,5; then gap
        // 4 pulls 3 and 1 down.
        slider.slideDownBetween(1, 2, 4, 10);
        assertLineAlongFirst(-1, -1, 1, 3, 5);

        lineAlongSecond(1, -1, 3, -1, 5);
        slider.slideLeftBetween(1, 4, 2, 5, 10);
        assertLineAlongSecond(1, 3, 5, -1, -1);

        lineAlongSecond(1, -1, 3, -1, 5);
        slider.slideUpBetween(1, 2, 4, 10);
        assertLineAlongSecond(-1, -1, 1, 3, 5);
    }

    private void lineAlongFirst(int... cards) {
        // The grid has one border cell on each side and is three cells across, so the line sits at
        // second index 1 and the fixed ends fall at length - 2 and 1.
        build(cards.length + 2, 3);
        for (int a = 1; a <= cards.length; a++) {
            put(a, 1, cards[a - 1]);
        }
    }

    private void lineAlongSecond(int... cards) {
        build(3, cards.length + 2);
        for (int b = 1; b <= cards.length; b++) {
            put(1, b, cards[b - 1]);
        }
    }

    private void build(int first, int second) {
        board = new int[first][second];
        for (int[] line : board) {
            java.util.Arrays.fill(line, -1);
        }
        sprites = new d_2[first][second];
        // The slider keeps these arrays, so the assertions read its changes directly.
        slider.setBoard(board);
        slider.setSprites(sprites);
    }

    private void put(int a, int b, int card) {
        board[a][b] = card;
        if (card != -1) {
            sprites[a][b] = new d_2(a * 10, b * 10,
                    new l3.b_2(new f3.a_2(null, 64, 64), RuntimeEnvironment.getApplication(), "gfx/star.png"), null);
            sprites[a][b].rotation = card;
        }
    }

    private void assertLineAlongFirst(int... cards) {
        for (int a = 1; a <= cards.length; a++) {
            assertCard(a, 1, cards[a - 1]);
        }
    }

    private void assertLineAlongSecond(int... cards) {
        for (int b = 1; b <= cards.length; b++) {
            assertCard(1, b, cards[b - 1]);
        }
    }

    /**
     * The card and its sprite (told apart by the rotation it was given) now stand in this cell.
     */
    private void assertCard(int a, int b, int card) {
        assertEquals(card, board[a][b]);
        if (card != -1) {
            assertEquals(card, sprites[a][b].rotation, 0.0f);
            assertArrayEquals(new float[]{a * 10, b * 10}, new float[]{sprites[a][b].x, sprites[a][b].y}, 0.0f);
        }
    }
}
