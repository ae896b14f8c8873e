/*
 * Carries a request to set a player's session timer. It holds a time period, an action, an
 * activation period and a flag for falling back to the default timer. The constructor tags the
 * message with its registry id and the setters fill each field. The interface getters return the
 * values exactly as set, with no defaults applied.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerSessionTimerGalaxyRequest;

public class UMSGW_SetPlayerSessionTimerRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerSessionTimerGalaxyRequest {

	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetPlayerSessionTimerRequest.getId();
 
	/**
	 * Boxed Long, so null means the value was not given; no unit or range is enforced here.
	 */
	private Long timePeriod;
	private String action;
	private String activationPeriod;
	/**
	 * Boxed, so the reader can see three states: true, false, or null when never set.
	 */
	private Boolean useDefaultSessionTimer;

	public UMSGW_SetPlayerSessionTimerRequest() {
		super(ID);
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public String getActivationPeriod() {
		return activationPeriod;
	}

	@Override
	public Long getTimePeriod() {
		return timePeriod;
	}

	@Override
	public Boolean getUseDefaultSessionTimer() {
		return useDefaultSessionTimer;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setActivationPeriod(String activationPeriod) {
		this.activationPeriod = activationPeriod;
	}

	public void setTimePeriod(Long timePeriod) {
		this.timePeriod = timePeriod;
	}

	public void setUseDefaultSessionTimer(Boolean useDefaultSessionTimer) {
		this.useDefaultSessionTimer = useDefaultSessionTimer;
	}

	@Override
	public String toString() {
		// Prints the four fields in declaration order, followed by the parent's text in nested
		// brackets.
		return "UMSGW_SetPlayerSessionTimerRequest [timePeriod=" + timePeriod + ", action=" + action + ", activationPeriod="
				+ activationPeriod + ", useDefaultSessionTimer=" + useDefaultSessionTimer + ", [" + super.toString() + "]" + "]";
	}

}
