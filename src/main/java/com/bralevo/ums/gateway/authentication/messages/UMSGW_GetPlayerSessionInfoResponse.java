/*
 * Response that wraps a GetPlayerSessionInfoInfo payload under its own message ID. The no-argument
 * constructor passes only the ID, while the second constructor hands both the ID and the payload
 * to DataResponseMessage.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.GetPlayerSessionInfoInfo;

public class UMSGW_GetPlayerSessionInfoResponse extends DataResponseMessage<GetPlayerSessionInfoInfo> {

	private static final long serialVersionUID = 2241491652019119315L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSessionInfoResponse.getId();

	public UMSGW_GetPlayerSessionInfoResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerSessionInfoResponse(GetPlayerSessionInfoInfo responseData) {
		super(ID, responseData);
	}
}
