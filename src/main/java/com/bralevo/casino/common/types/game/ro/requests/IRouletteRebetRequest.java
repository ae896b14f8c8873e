package com.bralevo.casino.common.types.game.ro.requests;

/**
 * Accessors of the RouletteRebetRequest message.
 */
public interface IRouletteRebetRequest {
}
