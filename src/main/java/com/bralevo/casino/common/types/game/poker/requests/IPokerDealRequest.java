/*
 * Read-only view of a deal: a long bet and an int coin count.
 */
package com.bralevo.casino.common.types.game.poker.requests;

/**
 * Accessors of the PokerDealRequest message.
 */
public interface IPokerDealRequest {

	long getBet();

	int getNumCoins();
}
