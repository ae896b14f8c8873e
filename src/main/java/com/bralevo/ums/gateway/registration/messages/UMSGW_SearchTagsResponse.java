/*
 * Adds no fields. The type argument fixes the payload to SearchTagsInfo, and the id is drawn from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SearchTagsInfo;

/**
 * Success response carrying a SearchTagsInfo payload.
 */
public class UMSGW_SearchTagsResponse extends DataResponseMessage<SearchTagsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once when the class initializes, so every instance shares it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSearchTagsResponse.getId();

	/**
	 * The caller cannot pick the id; the payload is supplied later.
	 */
	public UMSGW_SearchTagsResponse() {
		super(ID);
	}
}
