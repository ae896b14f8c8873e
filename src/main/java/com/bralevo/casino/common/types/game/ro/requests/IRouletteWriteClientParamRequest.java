/*
 * Accessor contract for writing a roulette client parameter: its key, statistics and values, all
 * as strings.
 */
package com.bralevo.casino.common.types.game.ro.requests;

/**
 * Accessors of the RouletteWriteClientParamRequest message.
 */
public interface IRouletteWriteClientParamRequest {

	String getKey();

	String getStatistics();

	String getValues();
}
