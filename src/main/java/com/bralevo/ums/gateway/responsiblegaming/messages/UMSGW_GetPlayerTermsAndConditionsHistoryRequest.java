/*
 * Request message with no fields of its own that implements
 * IGetPlayerTermsAndConditionsHistoryRequest. The constructor passes the ID from MessagesEnum to
 * the correlation-id superclass.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerTermsAndConditionsHistoryRequest;

public class UMSGW_GetPlayerTermsAndConditionsHistoryRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerTermsAndConditionsHistoryRequest {

	/**
	 * Explicit stream version; serialized instances written under a different value are rejected
	 * on deserialization.
	 */
	private static final long serialVersionUID = -5862889648747311663L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTermsAndConditionsHistoryRequest.getId();

	public UMSGW_GetPlayerTermsAndConditionsHistoryRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		// The output is a fixed label followed by the superclass text in brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetPlayerLimitsHistoryRequest [");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
	
}
