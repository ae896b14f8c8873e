/*
 * Integer betAll and a Double rate, unlike the Integer rate of the color-suit request.
 */
package com.bralevo.casino.common.types.game.requests.gamble;

/**
 * Accessors of the DoubleHighCardRequest message.
 */
public interface IDoubleHighCardRequest {

	Integer getBetAll();

	Double getRate();
}
