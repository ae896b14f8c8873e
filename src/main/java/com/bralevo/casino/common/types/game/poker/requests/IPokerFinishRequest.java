/*
 * Single accessor returning the held cards as a list of Integers.
 */
package com.bralevo.casino.common.types.game.poker.requests;

import java.util.List;

/**
 * Accessors of the PokerFinishRequest message.
 */
public interface IPokerFinishRequest {

	List<Integer> getCardHolds();
}
