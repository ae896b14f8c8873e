/*
 * Response data for a bonus purchase, holding the bonus amount, a remote bonus id, and the
 * transaction code with the code and date pair, on top of whatever AbstractCorrelationIdInfo
 * keeps. Fields are set one by one through setters with no checks. toString nests the parent's
 * text inside this object's own brackets.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class BuyBonusInfo extends AbstractCorrelationIdInfo implements IData {

	private OGPMoneyInfo bonusAmount;
	private String remoteBonusId;
	private String transactionCode;
	private String transactionCodeInUms;
	private String transactionDateInUms;

	public OGPMoneyInfo getBonusAmount() {
		return bonusAmount;
	}

	public String getRemoteBonusId() {
		return remoteBonusId;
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

	public void setBonusAmount(OGPMoneyInfo bonusAmount) {
		this.bonusAmount = bonusAmount;
	}

	public void setRemoteBonusId(String remoteBonusId) {
		this.remoteBonusId = remoteBonusId;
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
		// Produces text of the form BuyBonusInfo [bonusAmount=..., ..., transactionDateInUms=...,
		// [parent text]]. The extra pair of brackets wraps super.toString(), and the last append
		// closes the outer list, so both closing brackets are needed to keep the text balanced.
		StringBuilder builder = new StringBuilder();
		builder.append("BuyBonusInfo [bonusAmount=");
		builder.append(bonusAmount);
		builder.append(", remoteBonusId=");
		builder.append(remoteBonusId);
		builder.append(", transactionCode=");
		builder.append(transactionCode);
		builder.append(", transactionCodeInUms=");
		builder.append(transactionCodeInUms);
		builder.append(", transactionDateInUms=");
		builder.append(transactionDateInUms);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
