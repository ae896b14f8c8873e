/*
 * Single accessor; the game mode is a boxed Integer, so it may be null.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ItalyGameModeRequest message.
 */
public interface IItalyGameModeRequest {

	Integer getGameMode();
}
