/*
 * Single accessor returning a boxed Integer value, which may be null.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the LogUserPreferencesRequest message.
 */
public interface ILogUserPreferencesRequest {

	Integer getValue();
}
