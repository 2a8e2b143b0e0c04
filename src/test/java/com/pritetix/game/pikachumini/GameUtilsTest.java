/*
 * Checks that asking for more cells than level 1's card pool can fill in pairs is refused with an
 * exception.
 */
package com.pritetix.game.pikachumini;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GameUtilsTest {
    /**
     * The timeout also fails the test if generation hangs.
     */
    @Test(timeout = 10000)
    public void aBoardLargerThanTheCardPoolCanHoldIsRefused() {
        // Level 1 has 37 kinds; once each, as pairs, they fill 74 cells.
        assertThrows(IllegalArgumentException.class, () -> GameUtils.generateBoard(20, 1, 8, 10, 1));
    }
}
