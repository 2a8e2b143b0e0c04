/*
 * Loads "gfx/star.png" through MainActivity.instance with a 64x64 ImageBuilder and keeps the
 * resulting region; getStarSprite returns null until loadStarSprite has run.
 */
package com.pritetix.game.pikachumini;

import graphics.ImageBuilder;

import sprites.TextureRegion;

public class StarHolder
{

	private TextureRegion starSprite;
	
	public void loadStarSprite()
	{
		MainActivity context = MainActivity.instance;

        ImageBuilder builder = new ImageBuilder(context.s(), 64, 64);
        starSprite = context.loadImage(builder,"gfx/star.png");
        builder.build();
	}

	public TextureRegion getStarSprite()
	{
		return this.starSprite;
	}
	
}
