/*
 * Error reply for the wallet balance history request; every instance is created with the same
 * MessagesEnum ID and an OGPBaseUmsgwError payload type.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error response carrying a OGPBaseUmsgwError payload.
 */
public class UMSGW_GetBalanceHistoryErrorResponse extends DataResponseMessage<OGPBaseUmsgwError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once when the class loads.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetBalanceHistoryErrorResponse.getId();

	public UMSGW_GetBalanceHistoryErrorResponse() {
		super(ID);
	}
}
