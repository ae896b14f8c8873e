/*
 * Single accessor returning the pick as a boxed, nullable Integer.
 */
package com.bralevo.casino.common.types.game.requests.gamble;

/**
 * Accessors of the DoubleHighCardPickRequest message.
 */
public interface IDoubleHighCardPickRequest {

	Integer getPick();
}
