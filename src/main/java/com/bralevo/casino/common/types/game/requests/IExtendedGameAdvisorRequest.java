/*
 * Read-only view: a game type string and a boxed Long request id.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ExtendedGameAdvisorRequest message.
 */
public interface IExtendedGameAdvisorRequest {

	String getGameType();

	Long getRequestId();
}
