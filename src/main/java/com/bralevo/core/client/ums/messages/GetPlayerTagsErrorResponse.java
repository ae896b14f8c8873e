/*
 * Error response whose data is an OGPBaseUmsgwError, with its ID boxed from MessagesEnum. The only
 * constructor passes just the ID to DataResponseMessage, so the data comes later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.OGPBaseUmsgwError;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Error reply to a GetPlayerTagsRequest.
 */
public class GetPlayerTagsErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTagsErrorResponse.getId();

	public GetPlayerTagsErrorResponse() {
		super(ID);
	}
}
