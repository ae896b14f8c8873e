/*
 * Accessor contract for opening a game: title, a primitive real mode, and the SsVer value as a
 * boxed Long.
 */
package com.bralevo.casino.common.types.gts.requests.fo;

/**
 * Accessors of the CommonFOOpenGameRequest messages.
 */
public interface IOpenGameRequest {

	String getGameTitle();

	int getRealMode();

	Long getSsVer();
}
