/*
 * A request for a player's forced loss limits. It adds one optional flag on top of the
 * correlation-id request parent. The no-argument constructor fixes the message id, and the flag is
 * left null until the setter is called.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerForcedLossLimitsRequest;

public class UMSGW_GetPlayerForcedLossLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerForcedLossLimitsRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerForcedLossLimitsRequest.getId();

	/**
	 * A boxed Boolean with three states: true, false, or null when the caller never set it.
	 * Readers of the getter must handle null before unboxing.
	 */
	private Boolean returnRelatedEntries;

	public UMSGW_GetPlayerForcedLossLimitsRequest() {
		super(ID);
	}

	/**
	 * Returns the stored value as is, including null.
	 */
	@Override
	public Boolean getReturnRelatedEntries() {
		return returnRelatedEntries;
	}

	public void setReturnRelatedEntries(Boolean returnRelatedEntries) {
		this.returnRelatedEntries = returnRelatedEntries;
	}

	/**
	 * Prints the flag first, then the parent's text nested in brackets. A null flag prints as the
	 * word null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UMSGW_GetPlayerLimitsHistoryRequest [returnRelatedEntries=");
		sb.append(returnRelatedEntries).append(", [").append(super.toString()).append("]").append("]");
		return sb.toString();
	}

}
