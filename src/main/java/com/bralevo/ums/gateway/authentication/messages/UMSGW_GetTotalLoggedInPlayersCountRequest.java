/*
 * Request for a count of logged-in players, scoped by client type, client platform and casino. The
 * request interface exposes each value through a getter. The no-argument constructor passes the
 * enum id to the base class, and setters fill the fields afterwards.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetTotalLoggedInPlayersCountRequest;

public class UMSGW_GetTotalLoggedInPlayersCountRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTotalLoggedInPlayersCountRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetTotalLoggedInPlayersCountRequest.getId();

	
	/**
	 * With Gson, "clienttype" is the key written on output. When reading, the three other casings
	 * listed are also accepted, so clients that differ only in capitalisation all map to this one
	 * field.
	 */
	@SerializedName(
			value = "clienttype", 
			alternate = {
					"clientType",
					"ClientType",
					"Clienttype"
					})
	private String clientType;
	private String clientPlatform;
	private String casino;

	public UMSGW_GetTotalLoggedInPlayersCountRequest() {
		super(ID);
	}

	@Override
	public String getClientType() {
		return clientType;
	}

	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	@Override
	public String getCasino() {
		return casino;
	}

	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * @param clientPlatform the clientPlatform to set
	 */
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	/**
	 * @param casino the casino to set
	 */
	public void setCasino(String casino) {
		this.casino = casino;
	}

	@Override
	public String toString() {
		// All three fields print unmasked, and the base class's text follows them, nested in
		// brackets.
		return "UMSGW_GetTotalLoggedInPlayersCountRequest [clientType=" + clientType + ", clientPlatform=" + clientPlatform + ", casino=" + casino
				+ ", [" + super.toString() + "]]";
	}


}
