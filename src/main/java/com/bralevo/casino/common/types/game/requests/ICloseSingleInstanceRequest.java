/*
 * Single accessor giving the game type as a String; it is read-only.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the CloseSingleInstanceRequest message.
 */
public interface ICloseSingleInstanceRequest {

	String getGameType();
}
