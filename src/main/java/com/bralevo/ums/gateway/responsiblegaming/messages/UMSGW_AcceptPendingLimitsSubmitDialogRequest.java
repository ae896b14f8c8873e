/*
 * Carries a single action String for accepting a pending-limits submit dialog, read through
 * IAcceptPendingLimitsSubmitDialogRequest. The only constructor takes no arguments and passes ID
 * to the superclass, so action stays null until setAction runs.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IAcceptPendingLimitsSubmitDialogRequest;

public class UMSGW_AcceptPendingLimitsSubmitDialogRequest extends AbstractCorrelationIdGalaxyRequest implements
        IAcceptPendingLimitsSubmitDialogRequest {

    private static final long serialVersionUID = 1L;

    public static final Integer ID = MessagesEnum.UMSGW_UMSAcceptPendingLimitsSubmitDialogRequest.getId();

    /**
     * No check is made on the value; any String, or null, is accepted.
     */
    private String action;

    public UMSGW_AcceptPendingLimitsSubmitDialogRequest() {
        super(ID);
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With action "accept", this yields "AcceptPendingLimitsSubmitDialogRequest
        // [action=accept, [" followed by the superclass text and "]]".
        builder.append("AcceptPendingLimitsSubmitDialogRequest [action=").append(action).append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

}
