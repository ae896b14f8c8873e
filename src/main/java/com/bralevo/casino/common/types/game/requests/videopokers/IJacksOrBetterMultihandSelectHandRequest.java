/*
 * Single accessor returning the hands count as a boxed, nullable Integer.
 */
package com.bralevo.casino.common.types.game.requests.videopokers;

/**
 * Accessors of the JacksOrBetterMultihandSelectHandRequest message.
 */
public interface IJacksOrBetterMultihandSelectHandRequest {

	Integer getHandsCount();
}
