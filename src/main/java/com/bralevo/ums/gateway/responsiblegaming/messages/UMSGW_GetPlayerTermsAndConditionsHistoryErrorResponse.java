/*
 * Response message whose data is a GetPlayerTermsAndConditionsHistoryError. Each constructor
 * passes the ID resolved from MessagesEnum to DataResponseMessage, and the second one also passes
 * along the supplied error object.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerTermsAndConditionsHistoryError;

public class UMSGW_GetPlayerTermsAndConditionsHistoryErrorResponse extends	DataResponseMessage<GetPlayerTermsAndConditionsHistoryError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTermsAndConditionsHistoryErrorResponse.getId();

	public UMSGW_GetPlayerTermsAndConditionsHistoryErrorResponse() {
		super(ID);
	}

	/**
	 * The error object is handed over unchanged, and null is not rejected here.
	 */
	public UMSGW_GetPlayerTermsAndConditionsHistoryErrorResponse(GetPlayerTermsAndConditionsHistoryError data) {
		super(ID, data);
	}

}
