/*
 * Declares a message type that adds no fields of its own. The generic argument fixes its payload
 * type to LogoutResponseInfo, and its id comes from MessagesEnum.UMSGW_UMSLogoutResponse.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.LogoutResponseInfo;

/**
 * Success response carrying a LogoutResponseInfo payload.
 */
public class UMSGW_LogoutResponse extends DataResponseMessage<LogoutResponseInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up once when the class is initialized, so every instance shares this id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLogoutResponse.getId();

	public UMSGW_LogoutResponse() {
		super(ID);
	}
}
