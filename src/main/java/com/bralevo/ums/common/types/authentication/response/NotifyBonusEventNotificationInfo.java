/*
 * Notifies a bonus event for a bonus instance and its template, with an optional money amount,
 * plus a message id and reply-to address. It implements INotification directly, and its toString
 * prints every field, none masked.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.INotification;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.Arrays;

public class NotifyBonusEventNotificationInfo implements IInfo, INotification {

	private static final long serialVersionUID = 1L;
	
	/**
	 * May be null; stored by reference as an OGPMoneyInfo.
	 */
	private OGPMoneyInfo amount;
	private String bonusEvent;
	private String bonusInstanceCode;
	private String bonusTemplateCode;
	private String bonusTemplateName;
	/**
	 * galaxyMessageId and replyToAddress are marked UserExclude, unlike the bonus and amount
	 * fields.
	 */
	@UserExclude
	private Long galaxyMessageId;
	@UserExclude
	private byte[] replyToAddress;

	public OGPMoneyInfo getAmount() {
		return amount;
	}
	
	public String getBonusEvent() {
		return bonusEvent;
	}
	
	public String getBonusInstanceCode() {
		return bonusInstanceCode;
	}
	
	public String getBonusTemplateCode() {
		return bonusTemplateCode;
	}
	
	public String getBonusTemplateName() {
		return bonusTemplateName;
	}
	
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}
	
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}
	
	public void setAmount(OGPMoneyInfo amount) {
		this.amount = amount;
	}
	
	public void setBonusEvent(String bonusEvent) {
		this.bonusEvent = bonusEvent;
	}
	
	public void setBonusInstanceCode(String bonusInstanceCode) {
		this.bonusInstanceCode = bonusInstanceCode;
	}
	
	public void setBonusTemplateCode(String bonusTemplateCode) {
		this.bonusTemplateCode = bonusTemplateCode;
	}
	
	public void setBonusTemplateName(String bonusTemplateName) {
		this.bonusTemplateName = bonusTemplateName;
	}
	
	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}
	
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	@Override
	public String toString() {
		// Output follows template code, template name, instance code, event, amount, reply-to
		// address and message id, not the declaration order. The byte array goes through
		// Arrays.toString, so {7} prints as "[7]" and null as "null".
		StringBuilder toStringBuilder = new StringBuilder("NotifyBonusEventNotificationInfo [bonusTemplateCode=").
			append(bonusTemplateCode).
			append(", bonusTemplateName=").
			append(bonusTemplateName).
			append(", bonusInstanceCode=").
			append(bonusInstanceCode).
			append(", bonusEvent=").
			append(bonusEvent).
			append(", amount=").
			append(amount).
			append(", replyToAddress=").
			append(Arrays.toString(replyToAddress)).
			append(", galaxyMessageId=");
		// Closes with a single bracket, since there is no superclass text to nest.
		return toStringBuilder.append(galaxyMessageId).append("]").toString();
	}	
}
