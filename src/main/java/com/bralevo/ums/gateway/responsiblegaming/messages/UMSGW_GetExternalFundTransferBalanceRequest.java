/*
 * Request for an external fund transfer balance that holds no fields beyond those of the
 * correlation-ID request base. The no-arg constructor only sets its message ID.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetExternalFundTransferBalanceRequest;

public class UMSGW_GetExternalFundTransferBalanceRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetExternalFundTransferBalanceRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetExternalFundTransferBalanceRequest.getId();

	public UMSGW_GetExternalFundTransferBalanceRequest() {
		super(ID);
	}
	
	/**
	 * Prefixes the class label to the base class text, so log output names the message type.
	 */
	@Override
	public String toString() {
		return "UMSGW_GetExternalFundTransferBalanceRequest" + " ["
				+ super.toString() + "]";
	}
}
