/*
 * Read-only pair of boxed Integers, pick and rate, either of which may be null.
 */
package com.bralevo.casino.common.types.game.requests.gamble;

/**
 * Accessors of the DoubleColorSuitRequest message.
 */
public interface IDoubleColorSuitRequest {

	Integer getPick();

	Integer getRate();
}
