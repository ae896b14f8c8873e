/*
 * Accessor contract for opening a game by title; real mode is a primitive int, so it can never be
 * null.
 */
package com.bralevo.casino.common.types.gts.requests;

/**
 * Accessors of the CommonFinishSpinRequest messages.
 */
public interface IOpenGameRequest {

	String getGameTitle();

	int getRealMode();
}
