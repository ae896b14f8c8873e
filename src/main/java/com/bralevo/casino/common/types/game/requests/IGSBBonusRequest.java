/*
 * Single accessor returning the bonus id as a boxed Long.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the GSBBonusRequest message.
 */
public interface IGSBBonusRequest {

	Long getBonusId();
}
