package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the AgeOfGodsJackpotRequest message.
 */
public interface IAgeOfGodsJackpotRequest {
}
