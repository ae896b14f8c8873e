/*
 * Carries a request to set a player's session timer: an Integer duration plus a duration action
 * and an activation period held as Strings, read through the ISetPlayerSessionTimerRequest
 * getters. An instance is either built empty and filled through setters, or filled in one step by
 * the three-argument constructor. Both constructors pass ID to the superclass. getType reports a
 * fixed tag, and toString prints the three fields followed by the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerSessionTimerRequest;

public class CASHIER_SetPlayerSessionTimerRequest extends AbstractCorrelationIdHttpRequest implements
        ISetPlayerSessionTimerRequest {

    private static final long serialVersionUID = 52775637571601539L;
    /**
     * Resolved once when the class loads, so every instance passes the same message id to the
     * superclass constructor.
     */
    public static final Integer ID = MessagesEnum.CASHIER_UMSSetPlayerSessionTimerRequest.getId();

    /**
     * Stored as given, with no range or null check; a null prints as "null" in toString.
     */
    private Integer sessionDuration;
    private String sessionDurationAction;
    private String sessionActivationPeriod;

    public CASHIER_SetPlayerSessionTimerRequest() {
        super(ID);
    }

    @Override
    public String getSessionActivationPeriod() {
        return sessionActivationPeriod;
    }

    @Override
    public Integer getSessionDuration() {
        return sessionDuration;
    }

    @Override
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
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For a duration of 30, action "logout" and period "daily", the output begins
        // "SetPlayerSessionTimerRequest [sessionDuration=30, sessionDurationAction=logout,
        // sessionActivationPeriod=daily, [" and closes with the superclass text and "]]".
        builder.append("SetPlayerSessionTimerRequest [sessionDuration=").append(sessionDuration).append(", sessionDurationAction=")
                .append(sessionDurationAction).append(", sessionActivationPeriod=").append(sessionActivationPeriod).append(", [")
                .append(super.toString()).append("]]");
        return builder.toString();
    }
    
    /**
     * Uses the same ID as the no-argument constructor, then assigns each argument directly without
     * validation.
     */
    public CASHIER_SetPlayerSessionTimerRequest(Integer sessionDuration, String sessionDurationAction, String sessionActivationPeriod) {
        super(ID);
        this.sessionDuration = sessionDuration;
        this.sessionDurationAction = sessionDurationAction;
        this.sessionActivationPeriod = sessionActivationPeriod;
    }

    /**
     * The tag is constant and does not depend on any field value.
     */
    @Override
    public String getType() {
        return "sessiontimer";
    }

}
