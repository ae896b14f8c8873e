/*
 * Adds no fields. The type argument fixes the payload to LogoutNotificationInfo, imported from the
 * response package.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.LogoutNotificationInfo;

/**
 * Notification pushed by the gateway, carrying a LogoutNotificationInfo payload.
 */
public class UMSGW_UMSLogoutNotification extends DataResponseMessage<LogoutNotificationInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read from the enum entry of the same name when the class initializes, and identical across
	 * all instances.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLogoutNotification.getId();

	/**
	 * No-argument constructor, so every notification of this class carries the same id.
	 */
	public UMSGW_UMSLogoutNotification() {
		super(ID);
	}
}
