/*
 * Response message whose data is a GetPlayerTermsAndConditionsHistoryInfo. The no-argument
 * constructor passes only the MessagesEnum ID, while the other passes that ID with the given data
 * to DataResponseMessage.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerTermsAndConditionsHistoryInfo;

public class UMSGW_GetPlayerTermsAndConditionsHistoryResponse extends DataResponseMessage<GetPlayerTermsAndConditionsHistoryInfo> {

	/**
	 * Explicit stream version; a mismatch with serialized data makes deserialization fail.
	 */
	private static final long serialVersionUID = 7827786749972365519L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTermsAndConditionsHistoryResponse.getId();

	public UMSGW_GetPlayerTermsAndConditionsHistoryResponse() {
		super(ID);
	}
	
	public UMSGW_GetPlayerTermsAndConditionsHistoryResponse(GetPlayerTermsAndConditionsHistoryInfo data) {
		super(ID, data);
	}

}
