/*
 * Wraps a single-bet-limit error payload in a data response tagged with this message's registry
 * id. The one-argument constructor hands the error to the parent along with the id; the empty one
 * passes only the id.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerSingleBetLimitsError;

public class UMSGW_SetPlayerSingleBetLimitsErrorResponse extends DataResponseMessage<SetPlayerSingleBetLimitsError> {

	private static final long serialVersionUID = 1L;

	
	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetPlayerSingleBetLimitsErrorResponse.getId();
	
	public UMSGW_SetPlayerSingleBetLimitsErrorResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerSingleBetLimitsErrorResponse(SetPlayerSingleBetLimitsError data) {
		super(ID, data);
	}
	
}
