/*
 * Message class typed to a DynamicBalancesInfo payload, whose message id comes from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.DynamicBalancesInfo;

/**
 * Notification pushed by the gateway, carrying a DynamicBalancesInfo payload.
 */
public class UMSGW_DynamicBalancesNotification extends DataResponseMessage<DynamicBalancesInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once when the class initializes, so every instance shares this same id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSDynamicBalancesNotification.getId();

	public UMSGW_DynamicBalancesNotification() {
		// Hands the shared ID to the DataResponseMessage constructor; this no-arg constructor is
		// the only one declared.
		super(ID);
	}
}
