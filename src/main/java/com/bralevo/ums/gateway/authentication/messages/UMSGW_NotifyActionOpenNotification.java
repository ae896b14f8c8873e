/*
 * Adds no fields. The type argument pins the payload to NotifyActionOpenInfo, and the id is read
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.notification.NotifyActionOpenInfo;

/**
 * Notification pushed by the gateway, carrying a NotifyActionOpenInfo payload.
 */
public class UMSGW_NotifyActionOpenNotification extends DataResponseMessage<NotifyActionOpenInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialized once per class load from the UMSGW_UMSNotifyActionOpenNotification entry and
	 * shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSNotifyActionOpenNotification.getId();

	/**
	 * Always passes the shared class id to the superclass.
	 */
	public UMSGW_NotifyActionOpenNotification() {
		super(ID);
	}
}
