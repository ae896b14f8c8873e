/*
 * Single accessor returning the correlation id string; no setter is declared.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the AbstractCorrelationRequest message.
 */
public interface ICorrelationRequest {

	String getCorrelationId();
}
