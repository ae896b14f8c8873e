/*
 * Single accessor returning the IP address as a plain String.
 */
package com.bralevo.casino.common.types.game.requests;

/**
 * Accessors of the SetIpAddressRequest message.
 */
public interface ISetIpAddress {

	String getIpAddress();
}
