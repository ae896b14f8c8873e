/*
 * Reports that an action was closed, carrying the action id and an optional window session id, and
 * tags the request with its message id through the superclass constructor. The one-argument
 * constructor sets only actionId; windowSessionId stays null until setWindowSessionId is called.
 * toString prints both ids and then nests the superclass's text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ISubmitActionClosed;

public class UMSGW_SubmitActionClosedRequest extends AbstractCorrelationIdGalaxyRequest implements ISubmitActionClosed {

    private static final long serialVersionUID = 436638133247092979L;

    public UMSGW_SubmitActionClosedRequest() {
        super(ID);
    }

    /**
     * Chains to this() so that super(ID) runs before actionId is stored.
     */
    public UMSGW_SubmitActionClosedRequest(final String actionId) {
        this();
        this.actionId = actionId;
    }

    public static final Integer ID = MessagesEnum.UMSGW_UMSSubmitActionClosedRequest.getId();

    private String actionId;

    /**
     * Not set by either constructor; it is null unless the setter is called.
     */
    private String windowSessionId;

    @Override
    public String getActionId() {
        return actionId;
    }

    @Override
    public String getWindowSessionId() {
        return windowSessionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setWindowSessionId(String windowSessionId) {
        this.windowSessionId = windowSessionId;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The label is SubmitActionClosedRequest, without the UMSGW_ prefix, so an instance built
        // with actionId a1 prints SubmitActionClosedRequest [actionId=a1, windowSessionId=null,
        // [superclass text]].
        builder.append("SubmitActionClosedRequest [actionId=");
        builder.append(actionId);
        builder.append(", windowSessionId=");
        builder.append(windowSessionId);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }
}
