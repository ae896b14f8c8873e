package com.bralevo.casino.common.types.game.poker.requests;

/**
 * Accessors of the PokerCollectRequest message.
 */
public interface IPokerCollectRequest {
}
