package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the FreeSpinsBonusCoinsizeRequest message.
 */
public interface IFreeSpinsBonusCoinsizeRequest {
}
