/*
 * Request message with no fields of its own that implements IGetPlayerSingleBetLimitsRequest. Its
 * constructor passes the ID from MessagesEnum to the correlation-id superclass, and toString puts
 * the superclass text after the class name.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerSingleBetLimitsRequest;

public class UMSGW_GetPlayerSingleBetLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerSingleBetLimitsRequest{
	
	private static final long serialVersionUID = 1L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSingleBetLimitsRequest.getId();

	public UMSGW_GetPlayerSingleBetLimitsRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "UMSGW_GetPlayerSingleBetLimitsRequest [" + super.toString() + "]]";
	}	
}
