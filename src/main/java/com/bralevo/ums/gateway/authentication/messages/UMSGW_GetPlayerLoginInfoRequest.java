/*
 * Request naming which player login data to fetch, given as a list of integer codes. It is built
 * empty, and the list is set afterwards through the setter.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetPlayerLoginInfoRequest;

import java.util.List;

public class UMSGW_GetPlayerLoginInfoRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetPlayerLoginInfoRequest {

	private static final long serialVersionUID = -2054822068366933125L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerLoginInfoRequest.getId();

	/**
	 * Null means the list was never set, which is different from an empty list. The setter keeps
	 * the reference it is given rather than a copy, so later changes to that list show through the
	 * getter.
	 */
	private List<Integer> requestedPlayerData;

	public UMSGW_GetPlayerLoginInfoRequest() {
		super(ID);
	}

	@Override
	public List<Integer> getRequestedPlayerData() {
		return requestedPlayerData;
	}

	public void setRequestedPlayerData(List<Integer> requestedPlayerData) {
		this.requestedPlayerData = requestedPlayerData;
	}

	@Override
	public String toString() {
		return "GetPlayerLoginInfoRequest [requestedPlayerData=" + requestedPlayerData + ", [" + super.toString() + "]"
				+ "]";
	}

}
