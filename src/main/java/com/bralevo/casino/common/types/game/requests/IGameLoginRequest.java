/*
 * Read-only view: game short name, technology, and four bet bounds. The bounds are primitive
 * longs, so they are never null.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the AbstractGameLoginRequest message.
 */
public interface IGameLoginRequest {

	String getGameShortName();

	String getGameTechnology();

	long getMaxBet();

	long getMaxPosBet();

	long getMinBet();

	long getMinPosBet();
}
