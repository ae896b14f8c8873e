/*
 * Request message with no fields of its own. Its only constructor passes the ID resolved from
 * MessagesEnum to the correlation-id superclass, and toString puts the superclass text after the
 * class name.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerSessionTimerRequest;

public class UMSGW_GetPlayerSessionTimerRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerSessionTimerRequest{
	
	/**
	 * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSessionTimerRequest.getId();

	public UMSGW_GetPlayerSessionTimerRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "UMSGW_GetPlayerSessionTimerRequest [" + super.toString() + "]]";
	}	
}
