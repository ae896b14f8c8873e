/*
 * Adds no fields. Its payload type is ShowMessageNotificationInfo, imported from the response
 * package rather than the notification package.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.ShowMessageNotificationInfo;

/**
 * Notification pushed by the gateway, carrying a ShowMessageNotificationInfo payload.
 */
public class UMSGW_ShowMessageNotification extends DataResponseMessage<ShowMessageNotificationInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Uses the UMSGW_UMSShowMessageNotification enum entry, whose "UMS" prefix the class name
	 * drops. It is resolved once at class initialization.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSShowMessageNotification.getId();

	/**
	 * Passes the shared id up.
	 */
	public UMSGW_ShowMessageNotification() {
		super(ID);
	}
}
