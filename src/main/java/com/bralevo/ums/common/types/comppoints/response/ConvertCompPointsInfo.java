/*
 * Result of a comp points conversion, tied to its request by the correlation id from
 * AbstractCorrelationIdInfo. It holds the converted money as an OGPMoneyInfo, the points
 * converted, the balance left afterwards, two transaction codes and a date. All are filled by
 * setters and read by getters, and toString gathers them for logging.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * This class contains all data returned as a result of comps points conversion request with its business methods
 *
 */
public class ConvertCompPointsInfo extends AbstractCorrelationIdInfo implements IInfo{

	
	private static final long serialVersionUID = 1L;


	/**
	 * Balance and points are strings, not numbers, so no arithmetic or sign check happens here.
	 */
	private String compsBalanceAfter;
	/**
	 * Stored by reference, so later changes to the given OGPMoneyInfo object show through this
	 * one.
	 */
	private OGPMoneyInfo convertedAmount;
	private String convertedCompPoints;
	/**
	 * transactionCode and the two InUms fields are separate values, and the date is kept as a
	 * string with no format enforced here.
	 */
	private String transactionCode;
	private String transactionCodeInUms;
	private String transactionDateInUms;
	
	
	public String getCompsBalanceAfter() {
		return compsBalanceAfter;
	}
	public OGPMoneyInfo getConvertedAmount() {
		return convertedAmount;
	}
	public String getConvertedCompPoints() {
		return convertedCompPoints;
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
	public void setCompsBalanceAfter(String compsBalanceAfter) {
		this.compsBalanceAfter = compsBalanceAfter;
	}
	public void setConvertedAmount(OGPMoneyInfo convertedAmount) {
		this.convertedAmount = convertedAmount;
	}
	public void setConvertedCompPoints(String convertedCompPoints) {
		this.convertedCompPoints = convertedCompPoints;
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



	/**
	 * Prints the transaction code first and the parent's text last in nested brackets; the field
	 * order differs from the declaration order.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConvertCompPointsInfo [transactionCode=");
		builder.append(transactionCode);
		builder.append(", convertedAmount=");
		builder.append(convertedAmount);
		builder.append(", transactionCodeInUms=");
		builder.append(transactionCodeInUms);
		builder.append(", transactionDateInUms=");
		builder.append(transactionDateInUms);
		builder.append(", compsBalanceAfter=");
		builder.append(compsBalanceAfter);
		builder.append(", convertedCompPoints=");
		builder.append(convertedCompPoints);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}



}
