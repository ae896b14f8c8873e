/*
 * A request for a player's self-exclusion status. It carries nothing beyond the correlation-id
 * request parent and the message id from MessagesEnum, which is set in the no-argument
 * constructor.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IUMSGWGetPlayerSelfExclusionRequest;

public class UMSGW_GetPlayerSelfExclusionRequest extends AbstractCorrelationIdGalaxyRequest implements
        IUMSGWGetPlayerSelfExclusionRequest {
	
	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerSelfExclusionRequest.getId();

	public UMSGW_GetPlayerSelfExclusionRequest() {
		super(ID);
	}
	
	/**
	 * Returns the class label followed by the parent's text, so its detail depends entirely on the
	 * parent's toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UMSGW_GetPlayerSelfExclusionRequest [");
		sb.append(super.toString())
		  .append("]")
		  .append("]");
		return sb.toString();
	}

}
