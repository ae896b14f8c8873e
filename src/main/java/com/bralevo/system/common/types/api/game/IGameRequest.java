/*
 * Exposes the window id that routes a request to its game window.
 */
package com.bralevo.system.common.types.api.game;

/**
 * A request that belongs to one game window.
 */
public interface IGameRequest {

	String getWindowId();
}
