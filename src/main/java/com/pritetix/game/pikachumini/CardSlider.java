/*
 * Shifts cards inside a bordered grid whose cells hold a card value or -1 for empty, and keeps a
 * parallel sprite grid in step with it. Each public slide chooses an axis, a direction and a
 * stopping cell. One of two loops then walks from the gap to that cell, pulling each neighbour in
 * and moving its sprite one tile against the step. setBoard and setSprites must both be called
 * first, and the arrays are kept by reference, so callers see every change in place.
 */
package com.pritetix.game.pikachumini;

import o2.d_2;

/**
 * Closes the gaps a match leaves: the cards of one line move one cell into the emptied cell, in
 * the grid and on screen, and the cell at the far end is freed. The first index is x on screen,
 * the second y.
 */
public class CardSlider {
    /**
     * The fixed-end slides stop at length - 2 or at 1, so the first and last index on either axis
     * are never written by them.
     */
    private int[][] board;
    private d_2[][] sprites;

    public void setBoard(int[][] board) {
        this.board = board;
    }

    public void setSprites(d_2[][] sprites) {
        this.sprites = sprites;
    }

    /**
     * Cards of line b above a move one cell toward a; the freed cell ends at rowCount.
     */
    public void slideRight(int a, int b, float tileSize) {
        slideAlongFirst(b, a, board.length - 2, 1, tileSize);
    }

    /**
     * Cards of line b below a move one cell toward a; the freed cell ends at 1.
     */
    public void slideDown(int a, int b, float tileSize) {
        slideAlongFirst(b, a, 1, -1, tileSize);
    }

    /**
     * Cards of line a above b move one cell toward b; the freed cell ends at columnCount.
     */
    public void slideLeft(int a, int b, float tileSize) {
        slideAlongSecond(a, b, board[a].length - 2, 1, tileSize);
    }

    /**
     * Cards of line a below b move one cell toward b; the freed cell ends at 1.
     */
    public void slideUp(int a, int b, float tileSize) {
        slideAlongSecond(a, b, 1, -1, tileSize);
    }

    /**
     * The larger gap a goes first, so filling it leaves a1 where it is.
     */
    public void slideRightBetween(int b, int a, int a1, int limit, float tileSize) {
        slideAlongFirst(b, a, limit, 1, tileSize);
        slideAlongFirst(b, a1, limit, 1, tileSize);
    }

    /**
     * The smaller gap a goes first, so filling it leaves a1 where it is.
     */
    public void slideDownBetween(int b, int a, int a1, float tileSize) {
        slideAlongFirst(b, a, 1, -1, tileSize);
        slideAlongFirst(b, a1, 1, -1, tileSize);
    }

    public void slideLeftBetween(int a, int b, int b1, int limit, float tileSize) {
        slideAlongSecond(a, b, limit, 1, tileSize);
        slideAlongSecond(a, b1, limit, 1, tileSize);
    }

    public void slideUpBetween(int a, int b, int b1, float tileSize) {
        slideAlongSecond(a, b, 1, -1, tileSize);
        slideAlongSecond(a, b1, 1, -1, tileSize);
    }

    private void slideAlongFirst(int line, int gap, int end, int step, float tileSize) {
        for (int i = gap; i != end; i += step) {
            moveCard(i + step, line, i, line, -step * tileSize, 0.0f);
        }
        board[end][line] = -1;
        sprites[end][line] = null;
    }

    private void slideAlongSecond(int line, int gap, int end, int step, float tileSize) {
        for (int j = gap; j != end; j += step) {
            moveCard(line, j + step, line, j, 0.0f, -step * tileSize);
        }
        board[line][end] = -1;
        sprites[line][end] = null;
    }

    private void moveCard(int fromA, int fromB, int toA, int toB, float dx, float dy) {
        board[toA][toB] = board[fromA][fromB];
        sprites[toA][toB] = sprites[fromA][fromB];
        // An empty source carries a null sprite, so only real cards get their sprite moved.
        if (board[toA][toB] != -1) {
            d_2 sprite = sprites[toA][toB];
            sprite.Z(sprite.v0() + dx, sprite.y + dy);
        }
    }
}
