/*
 * Wraps a transaction summary error payload in a response message tagged with its enum id. One
 * constructor takes the payload, and the no-argument form passes only the id to the base class.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetTransactionSummaryError;

public class UMSGW_GetTransactionSummaryErrorResponse extends DataResponseMessage<GetTransactionSummaryError> {

	private static final long serialVersionUID = 8692878956527284776L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetTransactionSummaryErrorResponse.getId();	

	public UMSGW_GetTransactionSummaryErrorResponse(GetTransactionSummaryError data) {
		super(ID, data);
	}
	
	public UMSGW_GetTransactionSummaryErrorResponse() {
		super(ID);
	}

}
