/*
 * Carries a request to accept a player's deposit limits: an action String and a list of
 * time-period Strings, read through IAcceptPlayerDepositLimitsRequest. An empty instance is built
 * with ID passed to the superclass, then filled through the setters, and toString prints both
 * fields followed by the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IAcceptPlayerDepositLimitsRequest;

import java.util.List;

public class UMSGW_AcceptPlayerDepositLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IAcceptPlayerDepositLimitsRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_UMSAcceptPlayerDepositLimitsRequest.getId();

    private String action;
    /**
     * The setter keeps the caller's list reference without copying it, so later changes the caller
     * makes to that list show through getTimePeriods and toString. A null list is allowed.
     */
    private List<String> timePeriods;

    public UMSGW_AcceptPlayerDepositLimitsRequest() {
        super(ID);
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public List<String> getTimePeriods() {
        return timePeriods;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTimePeriods(List<String> timePeriods) {
        this.timePeriods = timePeriods;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The list is printed through its own toString, so ["daily", "weekly"] appears as
        // timePeriods=[daily, weekly].
        builder.append("AcceptPlayerDepositLimitsRequest [action=").append(action).append(", timePeriods=").append(timePeriods)
                .append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

}
