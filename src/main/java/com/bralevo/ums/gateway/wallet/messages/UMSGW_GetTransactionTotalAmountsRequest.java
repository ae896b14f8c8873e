/*
 * Collects the filters of a transaction total amounts request: client type and platform, a
 * product, and a start and end date, all held as unchecked strings. The message id comes from the
 * shared enum and is handed to the base class in the constructor. Values arrive through setters or
 * through Gson field mapping and leave through the interface getters.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IGetTransactionTotalAmounts;

public class UMSGW_GetTransactionTotalAmountsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTransactionTotalAmounts {

	private static final long serialVersionUID = -6455743098721568047L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetTransactionTotalAmountsRequest.getId();
	
	/**
	 * Gson accepts clienttype, clientType, ClientType or Clienttype on input and emits clienttype
	 * on output.
	 */
	@SerializedName(value="clienttype", alternate={"clientType", "ClientType", "Clienttype"})
	private String clientType;
	private String clientPlatform;
	private String endDate;
	private String startDate;
	private String product;
	
	public UMSGW_GetTransactionTotalAmountsRequest() {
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
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getProduct() {
		return product;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Fields are printed in a different order from their declaration, and null values appear
		// as the word null.
		builder.append("UMSGW_GetTransactionTotalAmountsRequest [clientPlatform=").append(clientPlatform);
		builder.append(", clientType=").append(clientType).append(", endDate=").append(endDate);
		builder.append(", startDate=").append(startDate).append(", product=").append(product);
		builder.append(", [").append(super.toString()).append("]");
		builder.append("]");
		return builder.toString();
	}

}
