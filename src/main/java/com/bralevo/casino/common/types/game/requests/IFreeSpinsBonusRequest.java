/*
 * Single boxed Boolean flag, which can be null, unlike a primitive boolean.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the FreeSpinsBonusRequest message.
 */
public interface IFreeSpinsBonusRequest {

	Boolean getFsbSpin();
}
