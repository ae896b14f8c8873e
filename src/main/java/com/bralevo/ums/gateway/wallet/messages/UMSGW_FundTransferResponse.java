/*
 * Success reply for a wallet fund transfer; every instance shares the one ID read from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.FundTransferInfo;

/**
 * Success response carrying a FundTransferInfo payload.
 */
public class UMSGW_FundTransferResponse extends DataResponseMessage<FundTransferInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the ID of UMSGW_FundTransferErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_FundTransferResponse.getId();

	public UMSGW_FundTransferResponse() {
		super(ID);
	}
}
