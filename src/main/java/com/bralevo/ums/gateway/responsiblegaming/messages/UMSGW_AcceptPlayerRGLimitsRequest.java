/*
 * Carries a request to accept a player's limits, made up of an action, a limit type and a list of
 * time periods, read through IAcceptPlayerRGLimitsRequest. An empty instance is built with ID
 * passed to the superclass and is then filled through the setters. toString prints the three
 * fields, then the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IAcceptPlayerRGLimitsRequest;

import java.util.List;

public class UMSGW_AcceptPlayerRGLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements IAcceptPlayerRGLimitsRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_AcceptPlayerRGLimitsRequest.getId();

    private String action;
    private String limitType;
    /**
     * The caller's list is stored without a copy, and no check is made for an empty or null list.
     */
    private List<String> timePeriods;

    public UMSGW_AcceptPlayerRGLimitsRequest() {
        super(ID);
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLimitType() {
        return limitType;
    }

    @Override
    public List<String> getTimePeriods() {
        return timePeriods;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setTimePeriods(List<String> timePeriods) {
        this.timePeriods = timePeriods;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With action "accept", limitType "loss" and periods [daily], the output starts
        // "UMSGW_AcceptPlayerRGLimitsRequest [action=accept, limitType=loss, timePeriods=[daily],
        // [".
        builder.append("UMSGW_AcceptPlayerRGLimitsRequest [action=").append(action).append(", limitType=").append(limitType)
                .append(", timePeriods=").append(timePeriods).append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

}
