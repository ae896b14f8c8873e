/*
 * Adds no fields. The type argument fixes the payload to RemovePlayerTagsInfo, and the id is read
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.RemovePlayerTagsInfo;

/**
 * Success response carrying a RemovePlayerTagsInfo payload.
 */
public class UMSGW_RemovePlayerTagsResponse extends DataResponseMessage<RemovePlayerTagsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once at class initialization and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSRemovePlayerTagsResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is attached afterwards.
	 */
	public UMSGW_RemovePlayerTagsResponse() {
		super(ID);
	}
}
