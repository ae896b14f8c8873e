/*
 * Read-only pair of strings: the game type and the game window id.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the KillGameWindowSessionRequest message.
 */
public interface IKillGameWindowSession {

	String getGameType();

	String getGameWindowId();
}
