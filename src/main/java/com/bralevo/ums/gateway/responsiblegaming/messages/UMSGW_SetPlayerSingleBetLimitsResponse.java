/*
 * Wraps the result info of a single-bet-limit change in a data response carrying this message's
 * registry id. The one-argument constructor supplies that info to the parent with the id; the
 * empty one supplies only the id.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerSingleBetLimitsInfo;

public class UMSGW_SetPlayerSingleBetLimitsResponse extends DataResponseMessage<SetPlayerSingleBetLimitsInfo> {

	
	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetPlayerSingleBetLimitsResponse.getId();
	
	public UMSGW_SetPlayerSingleBetLimitsResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerSingleBetLimitsResponse(SetPlayerSingleBetLimitsInfo data) {
		super(ID, data);
	}
	
}
