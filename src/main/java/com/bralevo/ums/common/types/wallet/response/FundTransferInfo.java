/*
 * Response for a fund transfer, holding the transaction code, the code and date pair, and a status
 * string, in addition to the state of AbstractCorrelationIdInfo. Status is a free string, and no
 * set of allowed values is checked here.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class FundTransferInfo extends AbstractCorrelationIdInfo implements IInfo {

	private String transactionCode;
	private String transactionCodeInUms;
	private String transactionDateInUms;
	private String status;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public String getTransactionCodeInUms() {
		return transactionCodeInUms;
	}

	public String getTransactionDateInUms() {
		return transactionDateInUms;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public void setTransactionCodeInUms(String transactionCodeInUms) {
		this.transactionCodeInUms = transactionCodeInUms;
	}

	public void setTransactionDateInUms(String transactionDateInUms) {
		this.transactionDateInUms = transactionDateInUms;
	}

	@Override
	public String toString() {
		// Reads the values through the getters rather than the fields, so a subclass that
		// overrides a getter changes what is printed. The parent's text is wrapped in its own
		// brackets before the outer bracket closes, giving FundTransferInfo [..., status=...,
		// [parent text]].
		StringBuilder builder = new StringBuilder();
		builder.append("FundTransferInfo [transactionCode=");
		builder.append(getTransactionCode());
		builder.append(", transactionCodeInUms=");
		builder.append(getTransactionCodeInUms());
		builder.append(", transactionDateInUms=");
		builder.append(getTransactionDateInUms());
		builder.append(", status=");
		builder.append(getStatus());
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
