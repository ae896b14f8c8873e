/*
 * Error response carrying a GetPlayerAutomaticWithdrawLimitsError payload under its MessagesEnum
 * ID. The one-argument constructor attaches the error data, and the no-arg constructor builds the
 * message without it.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerAutomaticWithdrawLimitsError;

public class UMSGW_GetPlayerAutomaticWithdrawLimitsErrorResponse
		extends DataResponseMessage<GetPlayerAutomaticWithdrawLimitsError> {

	/**
	 * Explicit serial version number. Changing it makes instances serialized under the old value
	 * unreadable by Java serialization.
	 */
	private static final long serialVersionUID = -3909875287813791957L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerAutomaticWithdrawLimitsErrorResponse.getId();

	public UMSGW_GetPlayerAutomaticWithdrawLimitsErrorResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerAutomaticWithdrawLimitsErrorResponse(
			GetPlayerAutomaticWithdrawLimitsError getPlayerAutomaticWithdrawLimitsError) {
		super(ID, getPlayerAutomaticWithdrawLimitsError);
	}
}
