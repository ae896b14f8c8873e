/*
 * Describes a request to move an amount from one balance type to another. Along with the amount it
 * carries a transfer code and date, an admin comment, a promotional code, a lose-bonus flag and
 * client details. It is a plain mutable holder: the message id is fixed by the constructor, values
 * are filled by setters or Gson, and the interface getters hand them on without checks or
 * conversion.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IInternalFundTransfer;

/**
 * @see IInternalFundTransfer
 */
public class UMSGW_InternalFundTransferRequest extends AbstractCorrelationIdGalaxyRequest implements IInternalFundTransfer {

	private static final long serialVersionUID = 5989388988713601791L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_InternalFundTransferRequest.getId();
	
	private String internalFundTransferCode;
	/**
	 * The transfer date is a bare string, and nothing here parses or validates its format.
	 */
	private String internalFundTransferDate;
	private String sourceBalanceType;
	private String targetBalanceType;
	/**
	 * The amount is kept as the same money object it was given, so later changes made to that
	 * object through another reference are seen here.
	 */
	private OGPMoneyInfo amount;
	private String adminComment;
	private String promotionalCode;
	/**
	 * This is a boxed Boolean, so it has three states: true, false, or null when it was never set.
	 * Unboxing a null into a boolean would throw.
	 */
	private Boolean loseBonus;
	/**
	 * Gson takes the client type from any of these four keys and writes it back as clienttype.
	 */
	@SerializedName(value="clienttype", alternate={"clientType", "ClientType", "Clienttype"})
	private String clientType;
	private String clientPlatform;
	
	public UMSGW_InternalFundTransferRequest() {
		super(ID);
	}

	@Override
	public String getAdminComment() {
		return adminComment;
	}

	@Override
	public OGPMoneyInfo getAmount() {
		return amount;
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
	public String getInternalFundTransferCode() {
		return internalFundTransferCode;
	}

	@Override
	public String getInternalFundTransferDate() {
		return internalFundTransferDate;
	}


	@Override
	public Boolean getLoseBonus() {
		// Returns null, not false, when the flag was never set, so callers that compare it to a
		// primitive must handle that case.
		return loseBonus;
	}

	@Override
	public String getPromotionalCode() {
		return promotionalCode;
	}

	@Override
	public String getSourceBalanceType() {
		return sourceBalanceType;
	}

	@Override
	public String getTargetBalanceType() {
		return targetBalanceType;
	}

	public void setAdminComment(String adminComment) {
		this.adminComment = adminComment;
	}

	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}

	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setInternalFundTransferCode(String internalFundTransferCode) {
		this.internalFundTransferCode = internalFundTransferCode;
	}
	public void setInternalFundTransferDate(String internalFundTransferDate) {
		this.internalFundTransferDate = internalFundTransferDate;
	}

	public void setLoseBonus(Boolean loseBonus) {
		this.loseBonus = loseBonus;
	}

	public void setPromotionalCode(String promotionalCode) {
		this.promotionalCode = promotionalCode;
	}

	public void setSourceBalanceType(String sourceBalanceType) {
		this.sourceBalanceType = sourceBalanceType;
	}

	public void setTargetBalanceType(String targetBalanceType) {
		this.targetBalanceType = targetBalanceType;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InternalFundTransferRequest [internalFundTransferCode=").append(internalFundTransferCode);
		builder.append(", internalFundTransferDate=").append(internalFundTransferDate);
		builder.append(", sourceBalanceType=").append(sourceBalanceType).append(", targetBalanceType=");
		// The amount is appended through its own toString, and a null amount prints as null.
		builder.append(targetBalanceType).append(", amount=").append(amount).append(", adminComment=");
		builder.append(adminComment).append(", promotionalCode=").append(promotionalCode).append(", loseBonus=");
		builder.append(loseBonus).append(", clientType=").append(clientType).append(", clientPlatform=");
		builder.append(clientPlatform).append(", [").append(super.toString()).append("]");
		builder.append("]");
		return builder.toString();
	}


}
