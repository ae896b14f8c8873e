/*
 * Carries a deposit-limit request that holds both a single amount with its time period and a list
 * of DepositLimit entries. Both constructors pass the same enum-derived ID to the superclass. The
 * no-argument one leaves every field null for the setters to fill, while the three-argument one
 * sets all three fields directly. toString prints the amount, its period and the list, then the
 * superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.DepositLimit;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerDepositLimitGalaxyNewRequest;

import java.util.List;

public class UMSGW_SetPlayerDepositLimitGalaxyNewRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerDepositLimitGalaxyNewRequest {
	
	private static final long serialVersionUID = 4568762088207478503L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerDepositLimitGalaxyNewRequest.getId();

	/**
	 * Text, not a number; nothing here parses or checks it.
	 */
	private String amount;
	private String timePeriod;
	/**
	 * Held by reference in both the setter and the full constructor, so later edits the caller
	 * makes to the list are visible through this request.
	 */
	private List<DepositLimit> limits;


	public UMSGW_SetPlayerDepositLimitGalaxyNewRequest() {
		super(ID);
	}

	@Override
	public String getAmount() {
		return amount;
	}

	@Override
	public List<DepositLimit> getLimits() {
		return limits;
	}

	@Override
	public String getTimePeriod() {
		return timePeriod;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setLimits(List<DepositLimit> limits) {
		this.limits = limits;
	}


	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SetPlayerDepositLimitGalaxyNewRequest [amount=").append(amount).append(", timePeriod=")
				.append(timePeriod).append(", limits=").append(limits).append(", [").append(super.toString())
				.append("]").append("]");
		return builder.toString();
	}

	/**
	 * Sets the same fields the three setters would, in one step; the arguments are stored as
	 * given, nulls included.
	 */
	public UMSGW_SetPlayerDepositLimitGalaxyNewRequest(String amount, String timePeriod, List<DepositLimit> limits) {
		super(ID);
		this.amount = amount;
		this.timePeriod = timePeriod;
		this.limits = limits;
	}
}
