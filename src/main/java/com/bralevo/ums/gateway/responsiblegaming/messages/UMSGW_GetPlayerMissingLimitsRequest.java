/*
 * A request for the limits a player has not yet set. It carries nothing beyond the correlation-id
 * request parent, and its message id is fixed by the no-argument constructor.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerMissingLimitsRequest;

public class UMSGW_GetPlayerMissingLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerMissingLimitsRequest {

	private static final long serialVersionUID = 1L;
	/**
	 * Read from MessagesEnum when the class initializes, and passed to the parent on every
	 * construction.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerMissingLimitsRequest.getId();

	public UMSGW_GetPlayerMissingLimitsRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UMSGW_GetPlayerMissingLimitsRequest [");
		sb.append(super.toString()).append("]").append("]");
		return sb.toString();
	}
}
