/*
 * Single accessor returning the window id string that game requests carry.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the AbstractGameRequest messages.
 */
public interface IGameRequest {

	String getWindowId();
}
