/*
 * Casino game info type that adds no fields beyond those it inherits.
 */
package com.bralevo.casino.common.types.game.response;

/**
 * Payload of SetIpAddressResponse.
 */
public class SetIpAddressInfo extends AbstractCasinoGameInfo {
	private static final long serialVersionUID = 1L;
}
