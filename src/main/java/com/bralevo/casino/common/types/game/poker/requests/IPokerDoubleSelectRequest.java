/*
 * Single accessor returning the selected index as a primitive int.
 */
package com.bralevo.casino.common.types.game.poker.requests;

/**
 * Accessors of the PokerDoubleSelectRequest message.
 */
public interface IPokerDoubleSelectRequest {

	int getIndex();
}
