/*
 * Request for balances of the listed types, along with the client type, client platform and
 * language code the caller reports. All four fields start as null and are filled by the setters or
 * by JSON mapping, then read through the interface getters.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IDynamicBalancesRequest;

import java.util.List;

public class UMSGW_DynamicBalancesRequest extends AbstractCorrelationIdGalaxyRequest implements IDynamicBalancesRequest {

	private static final long serialVersionUID = 3049327586294568174L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetDynamicBalancesRequest.getId();

	/**
	 * The list reference is stored and returned unchanged, so a null list (never set) and an empty
	 * list stay distinct for anyone reading the request.
	 */
	private List<String> balanceTypes;
	/**
	 * With Gson, output always uses the key "clienttype". On input, that key or any of the three
	 * other spellings listed is accepted, so a payload that sends "ClientType" still fills this
	 * field.
	 */
	@SerializedName(value = "clienttype", alternate = {"clientType", "ClientType", "Clienttype"})
	private String clientType;
	private String clientPlatform;
	private String languageCode;

	public UMSGW_DynamicBalancesRequest() {
		super(ID);
	}

	@Override
	public List<String> getBalanceTypes() {
		return balanceTypes;
	}

	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	@Override
	public String getClientType() {
		return clientType;
	}

	@Override
	public String getLanguageCode() {
		return languageCode;
	}

	public void setBalanceTypes(List<String> balanceTypes) {
		this.balanceTypes = balanceTypes;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	@Override
	public String toString() {
		return "UMSGW_DynamicBalancesRequest " + "[balanceTypes=" + balanceTypes + ", clientType=" + clientType
				+ ", clientPlatform=" + clientPlatform + ", languageCode=" + languageCode + ", [" + super.toString()
				+ "]" + "]";
	}
}
