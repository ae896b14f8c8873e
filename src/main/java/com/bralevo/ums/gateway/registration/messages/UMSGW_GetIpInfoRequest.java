/*
 * Gateway request holding one casino name, set through setCasino and exposed through the
 * IGetIpInfoRequest getter. The constructor stamps the message ID, and toString prints the casino
 * before the superclass text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetIpInfoRequest;

public class UMSGW_GetIpInfoRequest extends AbstractCorrelationIdGalaxyRequest implements IGetIpInfoRequest {
	private static final long serialVersionUID = 1L;
	/**
	 * Message type id from MessagesEnum, given to the superclass by the constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetIpInfoRequest.getId();

	private String casino;

	public UMSGW_GetIpInfoRequest() {
		super(ID);
	}

	@Override
	public String getCasino() {
		return casino;
	}

	public void setCasino(String casino) {
		this.casino = casino;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetIpInfoRequest [casino=");
		builder.append(casino);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
