/*
 * Read-side accessor contract for a roulette client parameter, looked up by its key.
 */
package com.bralevo.casino.common.types.game.ro.requests;

/**
 * Accessors of the RouletteReadClientParamRequest message.
 */
public interface IRouletteReadClientParamRequest {

	String getKey();
}
