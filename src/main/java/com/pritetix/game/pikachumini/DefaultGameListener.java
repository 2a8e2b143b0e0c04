/*
 * A GameBoardListener that does nothing except in onBoardLoaded, which stops the board with
 * setRunning(false) as soon as it loads; subclass it to override single callbacks.
 */
package com.pritetix.game.pikachumini;

import board.GameBoard;

public class DefaultGameListener implements GameBoard.GameBoardListener {
    @Override
    public void onCellTouched(GameBoard gameBoard, int i, int i1) {

    }

    @Override
    public void onCellReleased(GameBoard gameBoard, int i, int i1) {

    }

    @Override
    public void onBoardLoaded(GameBoard gameBoard) {
        gameBoard.setRunning(false);
    }

    @Override
    public void onTimeTick(GameBoard gameBoard, int i) {

    }
}
