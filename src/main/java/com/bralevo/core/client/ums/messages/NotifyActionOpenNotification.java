package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.NotifyActionOpenInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Pushed when the back office opens an action (a dialog) for the player.
 */
public class NotifyActionOpenNotification extends DataResponseMessage<NotifyActionOpenInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSNotifyActionOpenNotification.getId();

	public NotifyActionOpenNotification() {
		super(ID);
	}
}
