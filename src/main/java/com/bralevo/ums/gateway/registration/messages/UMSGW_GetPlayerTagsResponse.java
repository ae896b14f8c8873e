/*
 * Adds no fields. The type argument fixes the payload to GetPlayerTagsInfo, and the id is drawn
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.GetPlayerTagsInfo;

/**
 * Success response carrying a GetPlayerTagsInfo payload.
 */
public class UMSGW_GetPlayerTagsResponse extends DataResponseMessage<GetPlayerTagsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once when the class initializes, so every instance carries it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTagsResponse.getId();

	/**
	 * No-argument constructor, so the id never varies per instance.
	 */
	public UMSGW_GetPlayerTagsResponse() {
		super(ID);
	}
}
