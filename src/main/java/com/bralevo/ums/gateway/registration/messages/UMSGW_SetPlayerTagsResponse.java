/*
 * Adds no fields. The type argument fixes the payload to SetPlayerTagsInfo, and the id is drawn
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SetPlayerTagsInfo;

/**
 * Success response carrying a SetPlayerTagsInfo payload.
 */
public class UMSGW_SetPlayerTagsResponse extends DataResponseMessage<SetPlayerTagsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once when the class initializes, so every instance carries it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerTagsResponse.getId();

	/**
	 * No-argument constructor, so the id is always the class id.
	 */
	public UMSGW_SetPlayerTagsResponse() {
		super(ID);
	}
}
