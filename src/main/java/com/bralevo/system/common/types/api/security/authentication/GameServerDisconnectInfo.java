/*
 * Carries no data; receiving this payload is itself the notification, and toString prints an empty
 * field list.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Payload of the notification that the game server dropped the session.
 */
public class GameServerDisconnectInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "GameServerDisconnectInfo []";
	}
}
