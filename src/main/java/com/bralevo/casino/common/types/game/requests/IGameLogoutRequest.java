/*
 * Single read-only accessor giving the game short name as a String.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the GameLogoutRequest message.
 */
public interface IGameLogoutRequest {

	String getGameShortName();
}
