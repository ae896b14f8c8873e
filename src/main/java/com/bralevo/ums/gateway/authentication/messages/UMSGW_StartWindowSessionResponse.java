/*
 * Adds no fields. The type argument fixes the payload to StartWindowSessionInfo, and the id comes
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.StartWindowSessionInfo;

/**
 * Success response carrying a StartWindowSessionInfo payload.
 */
public class UMSGW_StartWindowSessionResponse extends DataResponseMessage<StartWindowSessionInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read from the UMSGW_UMSStartWindowSessionResponse entry once at class initialization and
	 * shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartWindowSessionResponse.getId();

	/**
	 * No-argument constructor, so the id cannot vary per instance.
	 */
	public UMSGW_StartWindowSessionResponse() {
		super(ID);
	}
}
