/*
 * Success reply for the golden chips balances request; the no-argument constructor passes one
 * class-wide ID to DataResponseMessage.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetGoldenChipsBalancesInfo;

/**
 * Success response carrying a GetGoldenChipsBalancesInfo payload.
 */
public class UMSGW_GetGoldenChipsBalancesResponse extends DataResponseMessage<GetGoldenChipsBalancesInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once at class load; no matching error reply type is declared alongside it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetGoldenChipsBalancesResponse.getId();

	public UMSGW_GetGoldenChipsBalancesResponse() {
		super(ID);
	}
}
