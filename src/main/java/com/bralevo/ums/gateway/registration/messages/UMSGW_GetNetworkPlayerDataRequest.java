/*
 * Gateway request carrying a single network id, set by setNetworkId and read through the
 * IGetNetworkPlayerData getter. The constructor stamps the message ID, and toString prints the id
 * ahead of the superclass text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetNetworkPlayerData;

public class UMSGW_GetNetworkPlayerDataRequest extends AbstractCorrelationIdGalaxyRequest implements IGetNetworkPlayerData {

	private static final long serialVersionUID = -2511283317048745174L;
	/**
	 * Message type id from MessagesEnum, passed to the superclass by the constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetNetworkPlayerDataRequest.getId();

	private String networkId;

	public UMSGW_GetNetworkPlayerDataRequest() {
		super(ID);
	}

	@Override
	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The log label is GetNetworkPlayerDataRequest, without the class name's UMSGW_ prefix,
		// which matters when searching logs.
		builder.append("GetNetworkPlayerDataRequest [networkId=");
		builder.append(networkId);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
