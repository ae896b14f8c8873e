/*
 * Carries the parameters of a bonus-details query as a request message. The only constructor hands
 * the fixed message ID from MessagesEnum to RequestMessage. Every other field starts null until a
 * caller fills it through its setter. The three Boolean flags are wrapper types, so an unset flag
 * stays null rather than false, and whatever reads the message must tell null from false itself.
 * No field is checked or required here.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class GetBonusDetailsRequest extends RequestMessage {

	/**
	 * Resolved once when the class loads and passed to the superclass by the constructor, so every
	 * instance carries the same identifier.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMS_BONUS_GetBonusDetailsRequest.getId();
	
	private Long bonusInstanceCode;
	private String correlationId;
	private String remoteBonusId;
	private Boolean returnBonusStats;
	private Boolean returnBonusTemplateDetails;
	private Boolean returnGamingContexts;
	private String systemId;

	public GetBonusDetailsRequest() {
		super(ID);
	}

	public Long getBonusInstanceCode() {
		return bonusInstanceCode;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public String getRemoteBonusId() {
		return remoteBonusId;
	}

	public Boolean getReturnBonusStats() {
		return returnBonusStats;
	}

	public Boolean getReturnBonusTemplateDetails() {
		return returnBonusTemplateDetails;
	}

	public Boolean getReturnGamingContexts() {
		return returnGamingContexts;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setBonusInstanceCode(Long bonusInstanceCode) {
		this.bonusInstanceCode = bonusInstanceCode;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setRemoteBonusId(String remoteBonusId) {
		this.remoteBonusId = remoteBonusId;
	}

	public void setReturnBonusStats(Boolean returnBonusStats) {
		this.returnBonusStats = returnBonusStats;
	}

	public void setReturnBonusTemplateDetails(Boolean returnBonusTemplateDetails) {
		this.returnBonusTemplateDetails = returnBonusTemplateDetails;
	}

	public void setReturnGamingContexts(Boolean returnGamingContexts) {
		this.returnGamingContexts = returnGamingContexts;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	@Override
	public String toString() {
		// Prints the fields in an order different from their declaration, starting with
		// remoteBonusId. Unset fields print as the text null, and no superclass state is included.
		StringBuilder builder = new StringBuilder("GetBonusDetailsRequest [remoteBonusId=");
		builder.append(remoteBonusId);
		builder.append(", returnBonusStats=");
		builder.append(returnBonusStats);
		builder.append(", returnBonusTemplateDetails=");
		builder.append(returnBonusTemplateDetails);
		builder.append(", bonusInstanceCode=");
		builder.append(bonusInstanceCode);
		builder.append(", returnGamingContexts=");
		builder.append(returnGamingContexts);
		builder.append(", systemId=");
		builder.append(systemId);
		builder.append(", correlationId=");
		builder.append(correlationId);
		builder.append("]");
		return builder.toString();
	}

}
