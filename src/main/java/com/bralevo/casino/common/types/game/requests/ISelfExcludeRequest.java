/*
 * Single accessor returning the exclusion duration as a boxed, nullable Integer.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the SelfExcludeRequest message.
 */
public interface ISelfExcludeRequest {

	Integer getExclusionDuration();
}
