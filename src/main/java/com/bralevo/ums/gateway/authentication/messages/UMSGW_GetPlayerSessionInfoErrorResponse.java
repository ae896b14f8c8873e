/*
 * Response that wraps a GetPlayerSessionInfoError payload in a DataResponseMessage under its own
 * message ID. The no-argument constructor passes only the ID, and the other passes the payload
 * straight to the parent along with it.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.GetPlayerSessionInfoError;

public class UMSGW_GetPlayerSessionInfoErrorResponse extends DataResponseMessage<GetPlayerSessionInfoError> {

	private static final long serialVersionUID = -8486545661851985607L;

	public static final int ID = MessagesEnum.UMSGW_GetPlayerSessionInfoErrorResponse.getId();

	public UMSGW_GetPlayerSessionInfoErrorResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerSessionInfoErrorResponse(GetPlayerSessionInfoError responseData) {
		super(ID, responseData);
	}
}
