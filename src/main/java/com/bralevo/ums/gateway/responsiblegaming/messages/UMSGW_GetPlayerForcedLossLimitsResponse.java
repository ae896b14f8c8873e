package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerForcedLossLimitsInfo;

/**
 * Wraps a GetPlayerForcedLossLimitsInfo payload in a data response message that carries the
 * forced-loss-limits response id. The parent receives the id with or without the payload.
 */
public class UMSGW_GetPlayerForcedLossLimitsResponse extends DataResponseMessage<GetPlayerForcedLossLimitsInfo> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerForcedLossLimitsResponse.getId();

	public UMSGW_GetPlayerForcedLossLimitsResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerForcedLossLimitsResponse(GetPlayerForcedLossLimitsInfo data) {
		super(ID, data);
	}
}
