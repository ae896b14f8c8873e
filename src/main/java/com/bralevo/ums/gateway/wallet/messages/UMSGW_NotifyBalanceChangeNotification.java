/*
 * Unsolicited balance-change notification. It is built on the same DataResponseMessage base as the
 * replies, so it travels with a class-wide MessagesEnum ID and a typed payload.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.notification.NotifyBalanceChangeInfo;

/**
 * Notification pushed by the gateway, carrying a NotifyBalanceChangeInfo payload.
 */
public class UMSGW_NotifyBalanceChangeNotification extends DataResponseMessage<NotifyBalanceChangeInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once when the class loads; it identifies the notification rather than any request.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_NotifyBalanceChangeNotification.getId();

	public UMSGW_NotifyBalanceChangeNotification() {
		super(ID);
	}
}
