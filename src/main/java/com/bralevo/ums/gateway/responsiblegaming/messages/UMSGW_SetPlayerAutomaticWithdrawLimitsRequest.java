/*
 * Carries a player's automatic-withdrawal settings to the gateway under a fixed enum-derived
 * message ID: a minimum balance and a withdraw threshold, both held as unparsed strings. Setters
 * fill the fields after the no-argument constructor, and getters serve them to the request
 * interface.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerAutomaticWithdrawLimitsRequest;

public class UMSGW_SetPlayerAutomaticWithdrawLimitsRequest extends
		AbstractCorrelationIdGalaxyRequest implements
		ISetPlayerAutomaticWithdrawLimitsRequest {
	private static final long serialVersionUID = -7768550003076175460L;
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerAutomaticWithdrawLimitsRequest
			.getId();
	/**
	 * Amount kept as text; nothing here checks that it is numeric, so any string that is set
	 * passes through unchanged.
	 */
	private String minBalanceLimit;
	private String withdrawThreshold;

	public UMSGW_SetPlayerAutomaticWithdrawLimitsRequest() {
		super(ID);
	}

	@Override
	public String getMinBalanceLimit() {
		return minBalanceLimit;
	}

	@Override
	public String getWithdrawThreshold() {
		return withdrawThreshold;
	}

	public void setMinBalanceLimit(String minBalanceLimit) {
		this.minBalanceLimit = minBalanceLimit;
	}

	public void setWithdrawThreshold(String withdrawThreshold) {
		this.withdrawThreshold = withdrawThreshold;
	}
	@Override
	public String toString() {
		// Lists withdrawThreshold before minBalanceLimit, the reverse of the field order; unset
		// fields print as "null", e.g. "[withdrawThreshold=null, minBalanceLimit=100, [" plus the
		// superclass text and "]]".
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SetPlayerAutomaticWithdrawLimitsRequest [withdrawThreshold=").append(withdrawThreshold)
				.append(", minBalanceLimit=").append(minBalanceLimit).append(", [").append(super.toString()).append("]")
				.append("]");
		return builder.toString();
	}

}
