/*
 * Carries a payments-user-info update as a gateway request message: a nullable flag and a date
 * held as unparsed text. The interface getters expose both values, and plain setters fill them
 * after construction. The no-argument constructor tags the message with its enum-derived ID, and
 * toString nests the superclass text inside its own.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPaymentsUserInfoRequest;

public class UMSGW_SetPaymentsUserInfoRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPaymentsUserInfoRequest {

	private static final long serialVersionUID = 1L;
	/**
	 * Resolved once at class initialization from the message enum; the constructor hands it to the
	 * superclass, so every instance is created with the same ID.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPaymentsUserInfoRequest.getId();
	private Boolean disableWdRequestCancellation;
	/**
	 * Kept as text; nothing here parses the date or checks its format.
	 */
	private String lastBeneficialOwnerConfirmDate;

	public UMSGW_SetPaymentsUserInfoRequest() {
		super(ID);
	}
	
	@Override
	public Boolean getDisableWdRequestCancellation() {
		return disableWdRequestCancellation;
	}

	@Override
	public String getLastBeneficialOwnerConfirmDate() {
		return lastBeneficialOwnerConfirmDate;
	}

	public void setDisableWdRequestCancellation(Boolean disableWdRequestCancellation) {
		this.disableWdRequestCancellation = disableWdRequestCancellation;
	}

	public void setLastBeneficialOwnerConfirmDate(String lastBeneficialOwnerConfirmDate) {
		this.lastBeneficialOwnerConfirmDate = lastBeneficialOwnerConfirmDate;
	}
	
	@Override
	public String toString() {
		// With the flag true and no date set, this yields "SetPaymentsUserInfoRequest
		// [disableWdRequestCancellation=true, lastBeneficialOwnerConfirmDate=null, [" followed by
		// the superclass text and "]]".
		StringBuilder builder = new StringBuilder();
		builder.append("SetPaymentsUserInfoRequest [disableWdRequestCancellation=").append(disableWdRequestCancellation)
				.append(", lastBeneficialOwnerConfirmDate=").append(lastBeneficialOwnerConfirmDate).append(", [").append(super.toString()).append("]")
				.append("]");
		return builder.toString();
	}
}
