/*
 * Error response wrapping a GetPlayerBlockStatusError payload. Both constructors pass the
 * MessagesEnum ID to DataResponseMessage, and only the one-argument form attaches the error data.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerBlockStatusError;

public class UMSGW_GetPlayerBlockStatusErrorResponse
		extends DataResponseMessage<GetPlayerBlockStatusError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerBlockStatusErrorResponse.getId();

	public UMSGW_GetPlayerBlockStatusErrorResponse() {
		super(ID);
	}
	
	public UMSGW_GetPlayerBlockStatusErrorResponse(GetPlayerBlockStatusError data) {
		super(ID, data);
	}
}
