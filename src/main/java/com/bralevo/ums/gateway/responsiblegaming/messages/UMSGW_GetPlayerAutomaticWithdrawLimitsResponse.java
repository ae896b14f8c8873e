/*
 * Success response carrying GetPlayerAutomaticWithdrawLimitsInfo under its MessagesEnum ID. The
 * one-argument constructor attaches the limits info, and the no-arg constructor builds the message
 * without data.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerAutomaticWithdrawLimitsInfo;

public class UMSGW_GetPlayerAutomaticWithdrawLimitsResponse
		extends DataResponseMessage<GetPlayerAutomaticWithdrawLimitsInfo> {

	private static final long serialVersionUID = 6716675538861254408L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerAutomaticWithdrawLimitsResponse.getId();

	public UMSGW_GetPlayerAutomaticWithdrawLimitsResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerAutomaticWithdrawLimitsResponse(GetPlayerAutomaticWithdrawLimitsInfo data) {
		super(ID, data);
	}
}
