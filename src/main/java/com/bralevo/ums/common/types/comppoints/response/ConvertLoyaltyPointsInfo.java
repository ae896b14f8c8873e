/*
 * Result of a loyalty points conversion under a correlation id, with the same layout as
 * ConvertCompPointsInfo except that the points fields are named convertedLoyaltyPoints and
 * pointsBalanceAfter. It keeps a fixed serial version, holds the converted money as an
 * OGPMoneyInfo, and exposes every field through plain getters and setters, with toString gathering
 * them for logging.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * This class contains all data returned as a result of loyalty points conversion request with its business methods
 *
 */
public class ConvertLoyaltyPointsInfo extends AbstractCorrelationIdInfo implements IInfo {

	/**
	 * Explicit serial version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 3888728267658521268L;

	/**
	 * Held by reference, since setConvertedAmount does not copy the object, so changes to it show
	 * here.
	 */
	private OGPMoneyInfo convertedAmount;
	private String convertedLoyaltyPoints;
	/**
	 * Points values and the transaction date are strings, stored without parsing or checks.
	 */
	private String pointsBalanceAfter;
	private String transactionCode;
	private String transactionCodeInUms;
	private String transactionDateInUms;

	public OGPMoneyInfo getConvertedAmount() {
		return convertedAmount;
	}
	public String getConvertedLoyaltyPoints() {
		return convertedLoyaltyPoints;
	}
	public String getPointsBalanceAfter() {
		return pointsBalanceAfter;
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
	public void setConvertedAmount(OGPMoneyInfo convertedAmount) {
		this.convertedAmount = convertedAmount;
	}
	public void setConvertedLoyaltyPoints(String convertedLoyaltyPoints) {
		this.convertedLoyaltyPoints = convertedLoyaltyPoints;
	}
	public void setPointsBalanceAfter(String pointsBalanceAfter) {
		this.pointsBalanceAfter = pointsBalanceAfter;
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
	 * Prints the transaction code and the two InUms fields first, then amount, balance and points,
	 * then the parent's text in nested brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ConvertLoyaltyPointsInfo [transactionCode=");
		builder.append(transactionCode);
		builder.append(", transactionCodeInUms=");
		builder.append(transactionCodeInUms);
		builder.append(", transactionDateInUms=");
		builder.append(transactionDateInUms);
		builder.append(", convertedAmount=");
		builder.append(convertedAmount);
		builder.append(", compsBalanceAfter=");
		builder.append(pointsBalanceAfter);
		builder.append(", convertedLoyaltyPoints=");
		builder.append(convertedLoyaltyPoints);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
