/*
 * Success reply for the transaction total amounts request; the constructor gives every instance
 * the fixed ID below.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetTransactionTotalAmountsInfo;

/**
 * Success response carrying a GetTransactionTotalAmountsInfo payload.
 */
public class UMSGW_GetTransactionTotalAmountsResponse extends DataResponseMessage<GetTransactionTotalAmountsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the ID of UMSGW_GetTransactionTotalAmountsErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetTransactionTotalAmountsResponse.getId();

	public UMSGW_GetTransactionTotalAmountsResponse() {
		super(ID);
	}
}
