/*
 * Adds no fields. The type argument pins the payload to TermsAndCondsNotificationInfo, and the id
 * is drawn from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.TermsAndCondsNotificationInfo;

/**
 * Notification pushed by the gateway, carrying a TermsAndCondsNotificationInfo payload.
 */
public class UMSGW_UMSTermsAndCondsNotification extends DataResponseMessage<TermsAndCondsNotificationInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once per class load from UMSGW_UMSTermsAndCondsNotification and shared by every
	 * instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSTermsAndCondsNotification.getId();

	/**
	 * Always hands the shared class id to the superclass; the payload is attached later.
	 */
	public UMSGW_UMSTermsAndCondsNotification() {
		super(ID);
	}
}
