/*
 * Success reply for the player yearly statistics request; the no-argument constructor passes the
 * fixed ID below to DataResponseMessage.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.wallet.response.GetPlayerYearlyStatisticsInfo;

/**
 * Success response carrying a GetPlayerYearlyStatisticsInfo payload.
 */
public class UMSGW_GetPlayerYearlyStatisticsResponse extends DataResponseMessage<GetPlayerYearlyStatisticsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Paired with the ID of UMSGW_GetPlayerYearlyStatisticsErrorResponse.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetPlayerYearlyStatisticsResponse.getId();

	public UMSGW_GetPlayerYearlyStatisticsResponse() {
		super(ID);
	}
}
