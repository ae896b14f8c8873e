/*
 * Carries a reality-check dialog choice as an actionId and an action string, tagged by the
 * constructor with a MessagesEnum id and filled through setters.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISubmitRealityCheckDialogChoiceRequest;

public class UMSGW_SubmitRealityCheckDialogChoiceRequest extends AbstractCorrelationIdGalaxyRequest implements
        ISubmitRealityCheckDialogChoiceRequest {

    /**
     * Looked up under the enum constant UMSGW_UMSSubmitRealityCheckDialogChoiceRequest, whose name
     * differs from the class name, so search for that constant when tracing the id.
     */
    public static final Integer ID = MessagesEnum.UMSGW_UMSSubmitRealityCheckDialogChoiceRequest.getId();
    private static final long serialVersionUID = 1L;
    private String actionId;
    private String action;

    public UMSGW_SubmitRealityCheckDialogChoiceRequest() {
        super(ID);
    }

    public String getActionId() {
        return actionId;
    }

    public String getAction() {
        return action;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Nests the parent's toString() in an inner bracket. For example, actionId a1 and action X
     * give SubmitRealityCheckDialogChoiceRequest [actionId=a1, action=X, [parent text]]; unset
     * fields print as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SubmitRealityCheckDialogChoiceRequest [");
        builder.append("actionId=");
        builder.append(actionId);
        builder.append(", action=");
        builder.append(action);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
