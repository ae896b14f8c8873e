/*
 * Single accessor returning the mode as a plain String, not an enum.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the ProxyModeRequest message.
 */
public interface IProxyModeRequest {

	String getMode();
}
