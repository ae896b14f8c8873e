/*
 * Carries three reminder switches on top of the correlation-id HTTP request base: on login, during
 * a session, and recurring during a session. The fields are primitive booleans, so there is no
 * unset state, and the no-arg constructor leaves all three false. getType always gives
 * setreminder, and toString prints each switch as true or false before the base text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerRemainderRequest;

public class CASHIER_SetPlayerRemainderRequest extends AbstractCorrelationIdHttpRequest implements ISetPlayerRemainderRequest{

	private static final long serialVersionUID = 52775637571601539L;
	
	public final static Integer ID = MessagesEnum.CASHIER_UMSSetPlayerRemainderRequest.getId();

	/**
	 * Primitive booleans default to false, so a request built without arguments and never set
	 * carries false for all three.
	 */
	private boolean remindGameLimitsOnLogin;
	private boolean remindGameLimitsDuringSession;
	private boolean remindGameLimitsDuringSessionRecur;

	/**
	 * Named get rather than is, matching the interface method being overridden.
	 */
	@Override
	public boolean getRemindGameLimitsDuringSession() {
		return remindGameLimitsDuringSession;
	}

	@Override
	public boolean getRemindGameLimitsDuringSessionRecur() {
		return remindGameLimitsDuringSessionRecur;
	}

	@Override
	public boolean getRemindGameLimitsOnLogin() {
		return remindGameLimitsOnLogin;
	}

	public void setRemindGameLimitsDuringSession(boolean remindGameLimitsDuringSession) {
		this.remindGameLimitsDuringSession = remindGameLimitsDuringSession;
	}

	public void setRemindGameLimitsDuringSessionRecur(
			boolean remindGameLimitsDuringSessionRecur) {
		this.remindGameLimitsDuringSessionRecur = remindGameLimitsDuringSessionRecur;
	}

	public void setRemindGameLimitsOnLogin(boolean remindGameLimitsOnLogin) {
		this.remindGameLimitsOnLogin = remindGameLimitsOnLogin;
	}

	@Override
	public String toString() {
    	StringBuilder sb = new StringBuilder("SetPlayerRemainderRequest [");
    	sb.append("remindGameLimitsOnLogin=");
    	sb.append(remindGameLimitsOnLogin);
    	sb.append(", remindGameLimitsDuringSession=");
    	sb.append(remindGameLimitsDuringSession);
    	sb.append(", remindGameLimitsDuringSessionRecur=");
    	sb.append(remindGameLimitsDuringSessionRecur);
    	sb.append(", [");
    	sb.append(super.toString()).append("]");
    	sb.append("]");
		return sb.toString();
	}

	public CASHIER_SetPlayerRemainderRequest() {
		super(ID);
	}
	
	/**
	 * The argument order is login, during session, recurring: for example, (true, false, false)
	 * sets only remindGameLimitsOnLogin.
	 */
	public CASHIER_SetPlayerRemainderRequest(boolean remindGameLimitsOnLogin, boolean remindGameLimitsDuringSession, boolean remindGameLimitsDuringSessionRecur) {
		super(ID);
		this.remindGameLimitsOnLogin = remindGameLimitsOnLogin;
		this.remindGameLimitsDuringSession = remindGameLimitsDuringSession;
		this.remindGameLimitsDuringSessionRecur = remindGameLimitsDuringSessionRecur;
	}

	@Override
	public String getType() {
		// A fixed literal, identical for every instance.
		return "setreminder";
	}

	
	
}
