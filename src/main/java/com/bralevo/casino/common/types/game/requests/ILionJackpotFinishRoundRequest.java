package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the LionJackpotFinishRoundRequest message.
 */
public interface ILionJackpotFinishRoundRequest {
}
