/*
 * Carries loss limits for session, day, week and month plus an action, each a plain string, on top
 * of the correlation-id HTTP request base. The setters and the five-argument constructor store
 * values without parsing or checking, and the getters hand them back unchanged. getType always
 * gives losslimit, and toString writes the five fields in declaration order, then the base text in
 * brackets.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerLossLimitRequest;

public class CASHIER_SetPlayerLossLimitRequest extends AbstractCorrelationIdHttpRequest implements ISetPlayerLossLimitRequest{

	private static final long serialVersionUID = 52775637571601539L;
	
	public final static Integer ID = MessagesEnum.CASHIER_UMSSetPlayerLossLimitRequest.getId();

	/**
	 * Each field is null until a setter or the five-argument constructor fills it.
	 */
	private String lossLimitSession;
	private String lossLimitDay;
	private String lossLimitWeek;
	private String lossLimitMonth;
	private String lossLimitAction;

	@Override
	public String getLossLimitAction() {
		return lossLimitAction;
	}

	@Override
	public String getLossLimitDay() {
		return lossLimitDay;
	}

	@Override
	public String getLossLimitMonth() {
		return lossLimitMonth;
	}

	@Override
	public String getLossLimitSession() {
		return lossLimitSession;
	}

	@Override
	public String getLossLimitWeek() {
		return lossLimitWeek;
	}

	public void setLossLimitAction(String lossLimitAction) {
		this.lossLimitAction = lossLimitAction;
	}

	public void setLossLimitDay(String lossLimitDay) {
		this.lossLimitDay = lossLimitDay;
	}

	public void setLossLimitMonth(String lossLimitMonth) {
		this.lossLimitMonth = lossLimitMonth;
	}

	public void setLossLimitSession(String lossLimitSession) {
		this.lossLimitSession = lossLimitSession;
	}

	public void setLossLimitWeek(String lossLimitWeek) {
		this.lossLimitWeek = lossLimitWeek;
	}

	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder("SetPlayerLossLimitRequest [");
		sb.append("lossLimitSession=");
		sb.append(lossLimitSession);
		sb.append(", lossLimitDay=");
		sb.append(lossLimitDay);
		sb.append(", lossLimitWeek=");
		sb.append(lossLimitWeek);
		sb.append(", lossLimitMonth=");
		sb.append(lossLimitMonth);
		sb.append(", lossLimitAction=");
		sb.append(lossLimitAction);
		sb.append(", [");
		sb.append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Leaves all five limits null; only the base receives ID.
	 */
	public CASHIER_SetPlayerLossLimitRequest() {
		super(ID);
	}
	/**
	 * The argument order is session, day, week, month, action, the same as the fields. Because all
	 * five are strings, swapped arguments still compile without error.
	 */
	public CASHIER_SetPlayerLossLimitRequest(String lossLimitSession, String lossLimitDay, String lossLimitWeek, String lossLimitMonth, String lossLimitAction) {
		super(ID);
		this.lossLimitSession = lossLimitSession;
		this.lossLimitDay = lossLimitDay;
		this.lossLimitWeek = lossLimitWeek;
		this.lossLimitMonth = lossLimitMonth;
		this.lossLimitAction = lossLimitAction;
	}
	@Override
	public String getType() {
		// A literal rather than a field, so it is the same for every instance.
		return "losslimit";
	}
	
}
