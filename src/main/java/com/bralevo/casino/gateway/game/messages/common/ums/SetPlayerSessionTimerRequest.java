/*
 * Asks to set a player's session timer, using a fixed message id and three optional fields that
 * stay null until set. getType returns a constant tag, and toString adds the RequestMessage state.
 */
package com.bralevo.casino.gateway.game.messages.common.ums;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class SetPlayerSessionTimerRequest extends RequestMessage {
    
    public final static Integer ID = MessagesEnum.CASHIER_UMSSetPlayerSessionTimerRequest.getId();
    
	private String sessionActivationPeriod;
	/**
	 * Boxed Integer, so an unset duration is null rather than 0. The unit is not defined in this
	 * class.
	 */
	private Integer sessionDuration;
	private String sessionDurationAction;

    public SetPlayerSessionTimerRequest() {
        super(ID);
    }
    
    /**
     * This constant tag is the only difference in getType between this request and
     * GetPlayerLimitsInfoRequest, whose getType returns null.
     */
    public String getType() {
        return "sessiontimer";
    }
    
   
    public String getSessionActivationPeriod() {
		return sessionActivationPeriod;
	}
    

	public Integer getSessionDuration() {
		return sessionDuration;
	}

	public String getSessionDurationAction() {
		return sessionDurationAction;
	}

	public void setSessionActivationPeriod(String sessionActivationPeriod) {
		this.sessionActivationPeriod = sessionActivationPeriod;
	}

	public void setSessionDuration(Integer sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	public void setSessionDurationAction(String sessionDurationAction) {
		this.sessionDurationAction = sessionDurationAction;
	}

	@Override
    @GwtIncompatible
    public String toString() {
        // Lists the fields in a different order from their declaration, then appends
        // super.toString().
        return "SetPlayerSessionTimerRequest [sessionDuration=" + sessionDuration + ", sessionDurationAction=" + sessionDurationAction + ", sessionActivationPeriod="
                + sessionActivationPeriod + ", " + super.toString() + "]";
    }

}
