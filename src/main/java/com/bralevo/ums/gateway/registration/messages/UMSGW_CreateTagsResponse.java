/*
 * Adds no fields. The type argument pins the payload to CreateTagsInfo, and the id is drawn from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.CreateTagsInfo;

/**
 * Success response carrying a CreateTagsInfo payload.
 */
public class UMSGW_CreateTagsResponse extends DataResponseMessage<CreateTagsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once per class load and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCreateTagsResponse.getId();

	/**
	 * No-argument constructor, so the id never varies per instance.
	 */
	public UMSGW_CreateTagsResponse() {
		super(ID);
	}
}
