/*
 * Window id accessors; the id is a String, not a number.
 */
package com.bralevo.core.common.types.api;

/**
 * Carries the id of the game window a message belongs to.
 */
public interface IGameWindowId {

	String getWindowId();

	void setWindowId(String windowId);
}
