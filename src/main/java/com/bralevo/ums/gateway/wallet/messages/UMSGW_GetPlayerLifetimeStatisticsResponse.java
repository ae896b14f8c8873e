/*
 * Success reply for the player lifetime statistics request; the constructor stamps each instance
 * with the one ID below.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetPlayerLifetimeStatisticsInfo;

/**
 * Success response carrying a GetPlayerLifetimeStatisticsInfo payload.
 */
public class UMSGW_GetPlayerLifetimeStatisticsResponse extends DataResponseMessage<GetPlayerLifetimeStatisticsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the ID of UMSGW_GetPlayerLifetimeStatisticsErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetPlayerLifetimeStatisticsResponse.getId();

	public UMSGW_GetPlayerLifetimeStatisticsResponse() {
		super(ID);
	}
}
