/*
 * Keeps a first-in, first-out queue of star images; each refill builds a new StarHolder, loads
 * through it and appends one image.
 */
package com.pritetix.game.pikachumini;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Coin images for the hint coins. poll gives null when the pool is empty; refill loads the star
 * image through StarHolder.
 */
public class SpritePool {
    private final Queue<l3.b_2> images = new LinkedList<>();

    public l3.b_2 poll() {
        return images.poll();
    }

    public void refill() {
        StarHolder holder = new StarHolder();
        holder.loadStarSprite();
        // Throws ClassCastException if the holder's sprite is not an l3.b_2.
        images.add((l3.b_2) holder.getStarSprite());
    }
}
