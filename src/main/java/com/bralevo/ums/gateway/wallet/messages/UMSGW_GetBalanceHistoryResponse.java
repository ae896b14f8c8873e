/*
 * Success reply for the wallet balance history request; the constructor stamps each instance with
 * the fixed ID below.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetBalanceHistoryInfo;

/**
 * Success response carrying a GetBalanceHistoryInfo payload.
 */
public class UMSGW_GetBalanceHistoryResponse extends DataResponseMessage<GetBalanceHistoryInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the ID of UMSGW_GetBalanceHistoryErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetBalanceHistoryResponse.getId();

	public UMSGW_GetBalanceHistoryResponse() {
		super(ID);
	}
}
