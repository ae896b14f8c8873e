/*
 * Response whose data is a SetPlayerTagsInfo, with its ID boxed from MessagesEnum. The only
 * constructor passes just the ID to DataResponseMessage, so the data is supplied later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.SetPlayerTagsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a SetPlayerTagsRequest: the tags as stored.
 */
public class SetPlayerTagsResponse extends DataResponseMessage<SetPlayerTagsInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerTagsResponse.getId();

	public SetPlayerTagsResponse() {
		super(ID);
	}
}
