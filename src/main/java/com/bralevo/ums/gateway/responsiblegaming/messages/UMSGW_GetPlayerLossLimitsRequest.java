/*
 * A request for a player's loss limits. It adds no fields of its own and relies on the
 * correlation-id request parent for its content. The no-argument constructor fixes the message id
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerLossLimitsGalaxyRequest;

public class UMSGW_GetPlayerLossLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerLossLimitsGalaxyRequest {

	/**
	 * Explicit serialization version. Altering it breaks deserialization of instances written
	 * under the current value.
	 */
	private static final long serialVersionUID = 4568762088207478505L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerLossLimitsRequest.getId();

	public UMSGW_GetPlayerLossLimitsRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UMSGW_GetPlayerLossLimitsRequest [");
		sb.append(super.toString()).append("]").append("]");
		return sb.toString();
	}

}
