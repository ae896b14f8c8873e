/*
 * Carries bet limits for session, day, week and month plus an action, all as plain strings, on top
 * of the correlation-id HTTP request base. Nothing is parsed or checked, so a limit such as
 * "50.00" is stored and returned exactly as given, and an unset one stays null. getType reports
 * the fixed tag betlimit, and toString lists the five fields before the base text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerBetLimitRequest;

public class CASHIER_SetPlayerBetLimitRequest extends AbstractCorrelationIdHttpRequest implements ISetPlayerBetLimitRequest{

	private static final long serialVersionUID = 52775637571601539L;
	
	public final static Integer ID = MessagesEnum.CASHIER_UMSSetPlayerBetLimitRequest.getId();

	/**
	 * Any of these may be null when the object is built by the no-arg constructor and the field is
	 * never set.
	 */
	private String betLimitSession;
	private String betLimitDay;
	private String betLimitWeek;
	private String betLimitMonth;
	private String betLimitAction;

	@Override
	public String getBetLimitAction() {
		return betLimitAction;
	}

	@Override
	public String getBetLimitDay() {
		return betLimitDay;
	}

	@Override
	public String getBetLimitMonth() {
		return betLimitMonth;
	}

	@Override
	public String getBetLimitSession() {
		return betLimitSession;
	}

	@Override
	public String getBetLimitWeek() {
		return betLimitWeek;
	}

	public void setBetLimitAction(String betLimitAction) {
		this.betLimitAction = betLimitAction;
	}

	public void setBetLimitDay(String betLimitDay) {
		this.betLimitDay = betLimitDay;
	}

	public void setBetLimitMonth(String betLimitMonth) {
		this.betLimitMonth = betLimitMonth;
	}

	public void setBetLimitSession(String betLimitSession) {
		this.betLimitSession = betLimitSession;
	}

	public void setBetLimitWeek(String betLimitWeek) {
		this.betLimitWeek = betLimitWeek;
	}

	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder("SetPlayerBetLimitRequest [");
		sb.append("betLimitSession=");
		sb.append(betLimitSession);
		sb.append(", betLimitDay=");
		sb.append(betLimitDay);
		sb.append(", betLimitWeek=");
		sb.append(betLimitWeek);
		sb.append(", betLimitMonth=");
		sb.append(betLimitMonth);
		sb.append(", betLimitAction=");
		sb.append(betLimitAction);
		sb.append(", [");
		sb.append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}

	public CASHIER_SetPlayerBetLimitRequest() {
		super(ID);
	}
	/**
	 * Passes ID to the base directly rather than through the no-arg constructor, then stores each
	 * argument unchanged.
	 */
	public CASHIER_SetPlayerBetLimitRequest(String betLimitSession, String betLimitDay,
			String betLimitWeek, String betLimitMonth, String betLimitAction) {
		super(ID);
		this.betLimitSession = betLimitSession;
		this.betLimitDay = betLimitDay;
		this.betLimitWeek = betLimitWeek;
		this.betLimitMonth = betLimitMonth;
		this.betLimitAction = betLimitAction;
	}
	@Override
	public String getType() {
		// The tag is a literal rather than a field, so no setter can change it and every instance
		// returns the same value.
		return "betlimit";
	}

	
}
