package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerGameTypeSelfExclusionRequest;

/**
 * A request for a player's game-type self-exclusion settings. It adds no fields beyond the
 * correlation-id request parent. The no-argument constructor fixes the message id from
 * MessagesEnum.
 */
public class UMSGW_GetPlayerGameTypeSelfExclusionRequest extends AbstractCorrelationIdGalaxyRequest implements
		IGetPlayerGameTypeSelfExclusionRequest {
	
	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerGameTypeSelfExclusionRequest.getId();
	
	public UMSGW_GetPlayerGameTypeSelfExclusionRequest() {
		super(ID);
	}
	
	/**
	 * Uses string concatenation instead of a StringBuilder. The output is the class label followed
	 * by the parent's text in brackets.
	 */
	@Override
	public String toString() {
		String result = "UMSGW_GetPlayerGameTypeSelfExclusionRequest";
		result += "[" + super.toString() + "]";
		return result;
	}

}
