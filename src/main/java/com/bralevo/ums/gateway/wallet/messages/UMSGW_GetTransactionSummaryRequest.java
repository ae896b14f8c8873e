/*
 * Carries a transaction summary query as a mutable bean: a list of balance types plus start and
 * end dates held as plain strings, under a message id fixed at construction. Setters store values
 * as given and getters return them unchanged. toString nests the base class's text inside its own
 * brackets.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IGetTransactionSummaryRequest;

import java.util.List;

public class UMSGW_GetTransactionSummaryRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTransactionSummaryRequest {

	private static final long serialVersionUID = -4988916260116297266L;
	
	public static final Integer ID = MessagesEnum.UMSGW_GetTransactionSummaryRequest.getId();
	

	private List<String> balanceTypes;
	/**
	 * Dates are not parsed or checked here, so their format is whatever the sender supplied.
	 */
	private String startDate;
	private String endDate;
	
	public UMSGW_GetTransactionSummaryRequest() {
		super(ID);
	}

	@Override
	public List<String> getBalanceTypes() {
		// Returns the caller's list reference, not a copy, and null when no balance types were
		// set.
		return balanceTypes;
	}
	
	@Override
	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getStartDate() {
		return startDate;
	}

	public void setBalanceTypes(List<String> balanceTypes) {
		this.balanceTypes = balanceTypes;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetTransactionSummaryRequest [balanceTypes=").append(balanceTypes).append(", startDate=").append(startDate);
		builder.append(", endDate=").append(endDate);
		builder.append(", [").append(super.toString()).append("]");
		builder.append("]");
		return builder.toString();
	}

}
