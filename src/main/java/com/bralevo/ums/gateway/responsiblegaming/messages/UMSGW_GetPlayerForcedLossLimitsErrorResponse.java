/*
 * Wraps a GetPlayerForcedLossLimitsError payload in a data response message that carries the
 * forced-loss-limits error id. It lets an error reply to a forced loss limits request travel with
 * its own id, separate from the success response.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerForcedLossLimitsError;

public class UMSGW_GetPlayerForcedLossLimitsErrorResponse extends
        DataResponseMessage<GetPlayerForcedLossLimitsError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Taken from MessagesEnum at class initialization; both constructors pass it to the parent.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerForcedLossLimitsErrorResponse.getId();

	public UMSGW_GetPlayerForcedLossLimitsErrorResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerForcedLossLimitsErrorResponse(GetPlayerForcedLossLimitsError data) {
		super(ID, data);
	}

}
