/*
 * Wraps a SetPlayerAutomaticWithdrawLimitsError payload in a data response that bears the matching
 * enum ID; the empty constructor passes only the ID, and the other passes the ID together with the
 * payload.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerAutomaticWithdrawLimitsError;

public class UMSGW_SetPlayerAutomaticWithdrawLimitsErrorResponse extends
		DataResponseMessage<SetPlayerAutomaticWithdrawLimitsError> {

	private static final long serialVersionUID = 1533805427087867295L;

	/**
	 * Shared by both constructors, so each instance is built with the same message ID.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerAutomaticWithdrawLimitsErrorResponse.getId();

	public UMSGW_SetPlayerAutomaticWithdrawLimitsErrorResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerAutomaticWithdrawLimitsErrorResponse(
            SetPlayerAutomaticWithdrawLimitsError data) {
		super(ID, data);
	}

}
