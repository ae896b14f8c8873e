package com.bralevo.casino.common.types.game.ro.requests;

/**
 * Accessors of the RouletteClearBetsRequest message.
 */
public interface IRouletteClearBetsRequest {
}
