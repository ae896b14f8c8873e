/*
 * Request message carrying a list of LimitDescription entries, set through setLimitDescriptions
 * and read through the IGetRemainingLimitsRequest getter. The constructor passes the MessagesEnum
 * ID to the correlation-id superclass.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetRemainingLimitsRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.pojo.LimitDescription;

import java.util.List;

public class UMSGW_GetRemainingLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetRemainingLimitsRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetRemainingLimitsRequest.getId();

	private List<LimitDescription> limitDescriptions;

	public UMSGW_GetRemainingLimitsRequest() {
		super(ID);
	}

	@Override
	public List<LimitDescription> getLimitDescriptions() {
		return limitDescriptions;
	}

	/**
	 * Stores the caller's list reference itself, not a copy, so later changes to that list show
	 * through getLimitDescriptions. Null is accepted.
	 */
	public void setLimitDescriptions(List<LimitDescription> limitDescriptions) {
		this.limitDescriptions = limitDescriptions;
	}

	@Override
	public String toString() {
		// The list is rendered by its own toString, or as null when unset, and is followed by the
		// superclass text in nested brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("GetRemainingLimitsRequest [limitDescriptions=");
		builder.append(limitDescriptions);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
