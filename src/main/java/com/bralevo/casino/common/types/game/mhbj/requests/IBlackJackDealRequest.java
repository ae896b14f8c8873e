package com.bralevo.casino.common.types.game.mhbj.requests;

/**
 * Accessors of the BlackJackDealRequest message.
 */
public interface IBlackJackDealRequest {
}
