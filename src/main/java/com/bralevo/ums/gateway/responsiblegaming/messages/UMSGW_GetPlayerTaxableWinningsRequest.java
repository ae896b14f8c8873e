/*
 * Request message carrying four string filters: start date, end date, operation type and product.
 * Callers fill them through the setters, and consumers read them through the
 * IGetPlayerTaxableWinningsRequest getters. Values are stored exactly as given; nothing here
 * parses dates or checks that any field is set.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerTaxableWinningsRequest;

public class UMSGW_GetPlayerTaxableWinningsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerTaxableWinningsRequest{

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTaxableWinningsRequest.getId();
	
	/**
	 * Kept as plain text, with no format check and no check of its order against endDate.
	 */
	private String startDate;
	private String endDate;
	private String operationType;
	private String product;
	
	
	public UMSGW_GetPlayerTaxableWinningsRequest() {
		super(ID);
	}
		
	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getOperationType() {
		return operationType;
	}

	@Override
	public String getProduct() {
		return product;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	

	@Override
	public String toString() {
		// Prints only this class's four fields and not super.toString(). With nothing set, it
		// yields UMSGW_GetPlayerTaxableWinningsRequest [startDate=null, endDate=null,
		// operationType=null, product=null].
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetPlayerTaxableWinningsRequest [startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append(", operationType=");
		builder.append(operationType);
		builder.append(", product=");
		builder.append(product);
		builder.append("]");
		return builder.toString();
	}

	
}
