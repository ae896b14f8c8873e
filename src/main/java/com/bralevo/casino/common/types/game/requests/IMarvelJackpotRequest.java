package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the MarvelJackpotRequest message.
 */
public interface IMarvelJackpotRequest {
}
