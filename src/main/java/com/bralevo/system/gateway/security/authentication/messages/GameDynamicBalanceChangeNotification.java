/*
 * Typed response message that carries GameDynamicBalanceChangeInfo as its data; the constructor
 * passes the MessagesEnum ID so that every instance is tagged as this notification.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.GameDynamicBalanceChangeInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Pushed by the game server when a balance changed: amount in cents, currency and balance type.
 */
public class GameDynamicBalanceChangeNotification extends DataResponseMessage<GameDynamicBalanceChangeInfo> {

	private static final long serialVersionUID = 1L;
	/**
	 * Read once, when the class loads.
	 */
	public static final Integer ID = MessagesEnum.SystemGameDynamicBalanceChangeNotification.getId();

	public GameDynamicBalanceChangeNotification() {
		super(ID);
	}
}
