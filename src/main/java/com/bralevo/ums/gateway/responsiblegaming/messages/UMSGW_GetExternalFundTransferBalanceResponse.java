/*
 * Success response carrying a GetExternalFundTransferBalanceInfo payload under its MessagesEnum
 * ID. Pass the info to the one-argument constructor, or use the no-arg form to build the message
 * without data.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetExternalFundTransferBalanceInfo;

public class UMSGW_GetExternalFundTransferBalanceResponse
	extends DataResponseMessage<GetExternalFundTransferBalanceInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetExternalFundTransferBalanceResponse.getId();
	
	public UMSGW_GetExternalFundTransferBalanceResponse() {
		super(ID);
	}
	
	public UMSGW_GetExternalFundTransferBalanceResponse(GetExternalFundTransferBalanceInfo data) {
		super(ID, data);
	}
}
