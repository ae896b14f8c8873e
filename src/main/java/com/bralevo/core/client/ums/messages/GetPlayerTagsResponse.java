/*
 * Response whose data is a GetPlayerTagsInfo, with its ID boxed from MessagesEnum. The only
 * constructor passes just the ID to DataResponseMessage, so the data comes later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.GetPlayerTagsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a GetPlayerTagsRequest: the player's tags.
 */
public class GetPlayerTagsResponse extends DataResponseMessage<GetPlayerTagsInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTagsResponse.getId();

	public GetPlayerTagsResponse() {
		super(ID);
	}
}
