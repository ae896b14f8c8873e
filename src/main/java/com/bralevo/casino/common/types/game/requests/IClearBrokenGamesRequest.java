/*
 * Read-only pair of strings: a game short name and a username.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ClearBrokenGamesRequest message.
 */
public interface IClearBrokenGamesRequest {

	String getGameShortName();

	String getUsername();
}
