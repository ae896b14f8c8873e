/*
 * Error response wrapping a GetExternalFundTransferBalanceError payload. Both constructors pass
 * the MessagesEnum ID to DataResponseMessage, and only the one-argument form supplies the error
 * data at construction.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetExternalFundTransferBalanceError;

public class UMSGW_GetExternalFundTransferBalanceErrorResponse
	extends DataResponseMessage<GetExternalFundTransferBalanceError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetExternalFundTransferBalanceErrorResponse.getId();
	
	public UMSGW_GetExternalFundTransferBalanceErrorResponse() {
		super(ID);
	}
	
	public UMSGW_GetExternalFundTransferBalanceErrorResponse(GetExternalFundTransferBalanceError data) {
		super(ID, data);
	}
}
