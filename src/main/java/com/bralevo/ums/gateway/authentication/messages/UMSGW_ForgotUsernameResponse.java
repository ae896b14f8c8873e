/*
 * Message class typed to a ForgotUsernameInfo payload, identified by an id taken from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.ForgotUsernameInfo;

/**
 * Success response carrying a ForgotUsernameInfo payload.
 */
public class UMSGW_ForgotUsernameResponse extends DataResponseMessage<ForgotUsernameInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Computed once at class initialization and shared by all instances of this message.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSForgotUsernameResponse.getId();

	public UMSGW_ForgotUsernameResponse() {
		// Passes the class-wide ID up, so every instance built here carries the same message id.
		super(ID);
	}
}
