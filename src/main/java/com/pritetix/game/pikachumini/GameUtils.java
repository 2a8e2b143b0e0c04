/*
 * Static helpers for a pair-matching board: formatting seconds as m:ss, filling a board with
 * random pairs, and shuffling a board in place. A board is a (rows+2) x (cols+2) int array whose
 * outer ring stays -1. Playable cells sit at indices 1..rows and 1..cols, where -1 marks an empty
 * cell and any other value is a card type.
 */
package com.pritetix.game.pikachumini;

import java.util.Random;

public class GameUtils {

    /**
     * Minutes are neither capped nor padded: 75 gives "1:15", 5 gives "0:05" and 3600 gives
     * "60:00".
     */
    public static String formatTime(int time) {
        int m = time / 60;
        int s = time - m * 60;
        String ss = "";
        if (s < 10) {
            ss = "0" + Integer.toString(s);
        } else
            ss = Integer.toString(s);
        return Integer.toString(m) + ":" + ss;
    }


    /**
     * gen image for game play
     *
     * @param NUMBER_TYPE_CARD
     * @param LEVEL
     * @param numberrow
     * @param numbercol
     * @param MAX_FREQUENCY_VIEW_ONE_CARD
     */
    public static int[][] generateBoard(int NUMBER_TYPE_CARD, int LEVEL,
                                 int numberrow, int numbercol,
                                 int MAX_FREQUENCY_VIEW_ONE_CARD) {

        int TOTAL = numberrow * numbercol;
        // The number of types grows with LEVEL: level 4 uses 40 types, and level 12 or above is
        // capped at 48.
        int TOTAL_CARD = LEVEL + 36;
        int MAX_TYPE = 48;
        if (TOTAL_CARD > MAX_TYPE) {
            TOTAL_CARD = MAX_TYPE;
        }
        try {
            // Each counter unit places a pair, so capacity is types x max x 2 cells. A short pool
            // prints a trace and is refused.
            if (TOTAL_CARD * MAX_FREQUENCY_VIEW_ONE_CARD * 2 < TOTAL) {
                throw new Exception(
                        "not valid param MAX_FREQUENCY_VIEW_ONE_CARD or size game");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException(ex.getMessage());
        }
        // The whole array, border included, starts at -1, so the placement loops can tell free
        // cells from filled ones.
        int[][] imageMap = new int[numberrow + 2][numbercol + 2];
        for (int i = 0; i <= numberrow + 1; i++) {
            for (int j = 0; j <= numbercol + 1; j++) {
                imageMap[i][j] = -1;
            }
        }

        // Each type can be drawn at most MAX_FREQUENCY_VIEW_ONE_CARD times, and each draw fills
        // two cells.
        int[] cardCounter = new int[TOTAL_CARD];
        for (int i = 0; i < TOTAL_CARD; i++) {
            cardCounter[i] = MAX_FREQUENCY_VIEW_ONE_CARD;
        }
        int size = TOTAL;
        int nextValue = 0;
        // Each pass fills two cells. An odd cell count leaves a search loop below with nothing to
        // find, and it never ends.
        while (size > 0) {
            // Redraws a random type until it finds one with draws left; with an even cell count,
            // the capacity check above ensures such a type exists while cells remain.
            while (true) {
                nextValue = (int) (Math.random() * TOTAL_CARD);
                if (cardCounter[nextValue] > 0) {
                    break;
                }
            }
            cardCounter[nextValue]--;
            Random rand = new Random();
            // get first coordinate
            int bx = rand.nextInt(numberrow) + 1;
            int by = rand.nextInt(numbercol) + 1;

            while (imageMap[bx][by] != -1) {
                bx = rand.nextInt(numberrow) + 1;
                by = rand.nextInt(numbercol) + 1;
            }
            imageMap[bx][by] = nextValue;
            // get second coordinate
            int ax = rand.nextInt(numberrow) + 1;
            int ay = rand.nextInt(numbercol) + 1;
            while (imageMap[ax][ay] != -1) {
                ax = rand.nextInt(numberrow) + 1;
                ay = rand.nextInt(numbercol) + 1;
            }
            imageMap[ax][ay] = nextValue;

            // A 4x4 board, for example, takes 8 passes to reach zero.
            size = size - 2;
        }
        return imageMap;
    }


    /**
     * shuffle cards
     *
     * @param imageMap
     * @param numberrow
     * @param numbercol
     */
    public static void shuffleBoard(int[][] imageMap, int numberrow, int numbercol) {

        Random rand = new Random();

        // Each filled cell swaps with a random filled cell in the rectangle from (i,j) to
        // (numberrow,numbercol), for example rows 2..4 and columns 3..5 at (2,3) on a 4x5 board.
        // That rectangle includes the cell itself, so the search always ends. Empty (-1) cells are
        // never moved.
        for (int i = 1; i <= numberrow; i++) {
            for (int j = 1; j <= numbercol; j++) {
                if (imageMap[i][j] == -1) {
                    continue;
                }
                int r = rand.nextInt(numberrow - i + 1) + i;
                int c = rand.nextInt(numbercol - j + 1) + j;
                while (imageMap[r][c] == -1) {
                    r = rand.nextInt(numberrow - i + 1) + i;
                    c = rand.nextInt(numbercol - j + 1) + j;
                }
                swap(imageMap, i, j, r, c);
            }
        }
    }

    private static void swap(int[][] imageMap, int a, int b, int x, int y) {
        int tmp = imageMap[a][b];
        imageMap[a][b] = imageMap[x][y];
        imageMap[x][y] = tmp;
    }

}
