/*
 * Request for a player's session info that declares no fields of its own, so any data it sends
 * comes from the correlation-id base class. The constructor supplies the message ID, and toString
 * labels the parent's text with the class name.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetPlayerSessionInfoRequest;

public class UMSGW_GetPlayerSessionInfoRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetPlayerSessionInfoRequest {

	private static final long serialVersionUID = -1421519216439223093L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSessionInfoRequest.getId();

	public UMSGW_GetPlayerSessionInfoRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "UMSGW_GetPlayerSessionInfoRequest [" + super.toString() + "]";
	}

}
