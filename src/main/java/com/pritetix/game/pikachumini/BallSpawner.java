/*
 * Builds one GameBoard for a ball from a 512x512 texture and a sprite made by SpriteFactory from
 * "gfx/no.png" with the arguments 5 and 5, taking its context from MainActivity.instance. setup
 * must run before getSprite, which returns null until then.
 */
package com.pritetix.game.pikachumini;

import board.GameBoard;

import graphics.SpriteFactory;
import graphics.Texture;

import grid.GridBuilder.GridException;
import grid.GridPosition;

import logging.ErrorLogger;

import sprites.Sprite;

import texture.TextureFormat;

public class BallSpawner {

    private GameBoard ball;

    public void setup(long duration, float startX, float startY)
	{
		MainActivity context = MainActivity.instance;
		final Texture texture = new Texture(context.s(), 512, 512,TextureFormat.DEFAULT);
		Sprite sprite = SpriteFactory.create(texture, context, "gfx/no.png", 5, 5);
		try
		{
			texture.setPosition(new GridPosition<>(0, 0, 1));
			texture.apply();
		}
		catch (GridException exception)
		{
			ErrorLogger.log(exception);
		}
		// The board is built even when placing or applying the texture failed, because the catch
		// above only logs.
		this.ball = new GameBoard(startX, startY, sprite, context.t());
		this.ball.setDuration(duration);
	}

    public GameBoard getSprite()
	{
		return this.ball;
	}
	
}
