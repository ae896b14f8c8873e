/*
 * Single accessor returning the amount as a primitive double.
 */
package com.bralevo.casino.common.types.game.poker.requests;

/**
 * Accessors of the PokerDoubleRequest message.
 */
public interface IPokerDoubleRequest {

	double getAmount();
}
