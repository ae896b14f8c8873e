/*
 * Adds no fields. The type argument fixes the payload to LoginResponseInfo, and the id is taken
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.LoginResponseInfo;

/**
 * Success response carrying a LoginResponseInfo payload.
 */
public class UMSGW_UMSLoginResponse extends DataResponseMessage<LoginResponseInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once when the class initializes and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginResponse.getId();

	/**
	 * The caller cannot pick the id; the payload is set afterwards through inherited members.
	 */
	public UMSGW_UMSLoginResponse() {
		super(ID);
	}
}
