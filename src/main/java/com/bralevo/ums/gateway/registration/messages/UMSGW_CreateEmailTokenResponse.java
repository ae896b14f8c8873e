/*
 * Adds no fields. The type argument fixes the payload to CreateEmailTokenInfo, and the id is taken
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.CreateEmailTokenInfo;

/**
 * Success response carrying a CreateEmailTokenInfo payload.
 */
public class UMSGW_CreateEmailTokenResponse extends DataResponseMessage<CreateEmailTokenInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once at class initialization and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCreateEmailTokenResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is set afterwards.
	 */
	public UMSGW_CreateEmailTokenResponse() {
		super(ID);
	}
}
