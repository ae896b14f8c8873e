package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.notification.NotifyActionClosedInfo;

/**
 * Notification pushed by the gateway, carrying a NotifyActionClosedInfo payload.
 */
public class UMSGW_NotifyActionClosedNotification extends DataResponseMessage<NotifyActionClosedInfo> {

	/**
	 * Fixed explicitly, so the serialized form's version id does not change on recompilation.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Taken from the UMSGW_UMSNotifyActionClosedNotification enum entry when the class is
	 * initialized. The enum name carries a "UMS" prefix that the class name lacks.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSNotifyActionClosedNotification.getId();

	/**
	 * Takes no arguments, so callers cannot choose the id. The payload is supplied later through
	 * the inherited API.
	 */
	public UMSGW_NotifyActionClosedNotification() {
		super(ID);
	}
}
