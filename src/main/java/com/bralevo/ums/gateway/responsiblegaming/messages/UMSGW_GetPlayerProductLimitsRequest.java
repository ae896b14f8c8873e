/*
 * A request for a player's product limits, narrowed by one free-text type field set after
 * construction. The message id is fixed by the constructor, and the type stays null until its
 * setter is called.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerProductLimitsRequest;

public class UMSGW_GetPlayerProductLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerProductLimitsRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerProductLimitsRequest.getId();

	/**
	 * Plain string with no checks here. Null means the setter was never called or was given null.
	 */
	private String type;

	public UMSGW_GetPlayerProductLimitsRequest() {
		super(ID);
	}

	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Prints the type first, then the parent's text in brackets. A null type prints as the word
	 * null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("GetPlayerProductLimitsRequest [");
		sb.append("type=").append(type).append(", ");
		sb.append("[").append(super.toString()).append("]").append("]");
		return sb.toString();
	}

}
