/*
 * Success reply for the wallet bonus purchase; the no-argument constructor gives every instance
 * the ID below.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.BuyBonusInfo;

/**
 * Success response carrying a BuyBonusInfo payload.
 */
public class UMSGW_BuyBonusResponse extends DataResponseMessage<BuyBonusInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Distinct from the error entry, so the two bonus replies can be told apart by ID.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_BuyBonusResponse.getId();

	public UMSGW_BuyBonusResponse() {
		super(ID);
	}
}
