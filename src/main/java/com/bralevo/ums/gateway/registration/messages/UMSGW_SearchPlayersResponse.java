/*
 * Adds no fields. The type argument fixes the payload to SearchPlayersInfo, and the id comes from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SearchPlayersInfo;

/**
 * Success response carrying a SearchPlayersInfo payload.
 */
public class UMSGW_SearchPlayersResponse extends DataResponseMessage<SearchPlayersInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once per class load and identical for every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSearchPlayersResponse.getId();

	/**
	 * No-argument constructor, so the id is always the class id.
	 */
	public UMSGW_SearchPlayersResponse() {
		super(ID);
	}
}
