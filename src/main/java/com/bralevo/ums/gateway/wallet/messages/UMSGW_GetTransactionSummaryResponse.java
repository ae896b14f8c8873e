/*
 * Wraps transaction summary info in a response message tagged with its enum id. One constructor
 * takes the payload, and the no-argument form passes only the id to the base class.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetTransactionSummaryInfo;

public class UMSGW_GetTransactionSummaryResponse extends DataResponseMessage<GetTransactionSummaryInfo> {

	private static final long serialVersionUID = 3976705414411141394L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetTransactionSummaryResponse.getId();	

	public UMSGW_GetTransactionSummaryResponse(GetTransactionSummaryInfo data) {
		super(ID, data);
	}
	
	public UMSGW_GetTransactionSummaryResponse() {
		super(ID);
	}

}
