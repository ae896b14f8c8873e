/*
 * Request for a player's automatic withdraw limits that carries no fields beyond the
 * correlation-ID request base. The constructor only sets the message ID.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerAutomaticWithdrawLimitsRequest;

public class UMSGW_GetPlayerAutomaticWithdrawLimitsRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetPlayerAutomaticWithdrawLimitsRequest {

	/**
	 * Fixed serial version number; keep it unchanged for as long as previously serialized
	 * instances must stay readable.
	 */
	private static final long serialVersionUID = -4749778537636200552L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerAutomaticWithdrawLimitsRequest.getId();

	public UMSGW_GetPlayerAutomaticWithdrawLimitsRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "UMSGW_GetPlayerAutomaticWithdrawLimitsRequest " + "[" + super.toString() + "]";
	}
}
