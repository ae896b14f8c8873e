/*
 * Carries a request to set a player's single-bet limit as an amount and a period, both stored as
 * strings. The constructor tags the message with its registry id. Values are stored as given, so
 * any numeric parsing is left to whoever reads them.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerSingleBetLimitsRequest;

public class UMSGW_SetPlayerSingleBetLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerSingleBetLimitsRequest {

	/**
	 * If instances are serialized, this fixed value keeps their serialized form matching the
	 * class. Changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 4568762088207478515L;

	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerSingleBetLimitsRequest.getId();

	/**
	 * A String rather than a numeric type, so text such as "10.50" reaches the reader unconverted.
	 */
	private String amount;
	private String period;

	public UMSGW_SetPlayerSingleBetLimitsRequest() {
		super(ID);
	}

	@Override
	public String getAmount() {
		return amount;
	}

	@Override
	public String getPeriod() {
		return period;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	@Override
	public String toString() {
		// Prints the amount and period, then the parent's text in nested brackets.
		return "UMSGW_SetPlayerSingleBetLimitsRequest [amount=" + amount + ", period=" + period + ", [" + super.toString() + "]"
				+ "]";
	}
}
