/*
 * Holds the parameters of a lifetime statistics request as a mutable bean. The message id is fixed
 * at construction; the payload is two client descriptors, a product, and two string lists naming
 * statistics types and regulated game types. Fields are filled through setters or by Gson when
 * decoding, then read back through the interface getters. toString joins them with the base
 * class's own text.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IGetPlayerLifetimeStatisticsRequest;

import java.util.List;

/**
 * @see IGetPlayerLifetimeStatisticsRequest
 */
public class UMSGW_GetPlayerLifetimeStatisticsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerLifetimeStatisticsRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetPlayerLifetimeStatisticsRequest.getId();
	
	/**
	 * Gson reads the client type from any of the four spellings listed and writes it under
	 * clienttype, so a payload that uses ClientType still lands here.
	 */
	@SerializedName(value="clienttype", alternate={"clientType", "ClientType", "Clienttype"})
	private String clientType;
	private String clientPlatform;
	private List<String> statisticsTypes;
	private String product;
	private List<String> includeRegulatedGameTypes;
	
	public UMSGW_GetPlayerLifetimeStatisticsRequest() {
		super(ID);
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
	public List<String> getIncludeRegulatedGameTypes() {
		// Returns the stored list itself, not a copy, so changes a caller makes show up in this
		// request; it is null when never set.
		return includeRegulatedGameTypes;
	}

	@Override
	public String getProduct() {
		return product;
	}

	@Override
	public List<String> getStatisticsTypes() {
		return statisticsTypes;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setIncludeRegulatedGameTypes(List<String> includeRegulatedGameTypes) {
		this.includeRegulatedGameTypes = includeRegulatedGameTypes;
	}

	public void setProduct(String product) {
		this.product = product;
	}
	
	public void setStatisticsTypes(List<String> statisticsTypes) {
		this.statisticsTypes = statisticsTypes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GetPlayerLifetimeStatisticsRequest [clientType=").append(clientType).append(", clientPlatform=").append(clientPlatform);
		builder.append(", statisticsTypes=").append(statisticsTypes).append(", product=").append(product);
		builder.append(", includeRegulatedGameTypes=").append(includeRegulatedGameTypes);
		builder.append(", [").append(super.toString()).append("]]");
		return builder.toString();
	}
}
