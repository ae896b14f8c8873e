package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Response for the panic button dialog, with a message, template id and self exclusion end date,
 * all of which start null.
 */
public class PanicButtonSubmitDialogInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private String message;
    private String messageTemplateId;
    /**
     * Kept as a string in whatever date format the producer used.
     */
    private String selfExclusionEndDate;

    public String getMessage() {
        return message;
    }

    public String getMessageTemplateId() {
        return messageTemplateId;
    }

    public String getSelfExclusionEndDate() {
        return selfExclusionEndDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTemplateId(String messageTemplateId) {
        this.messageTemplateId = messageTemplateId;
    }

    public void setSelfExclusionEndDate(String selfExclusionEndDate) {
        this.selfExclusionEndDate = selfExclusionEndDate;
    }

    @Override
    public String toString() {
        StringBuilder builder2 = new StringBuilder();
        // The end date prints first, even though it is declared last.
        builder2.append("PanicButtonSubmitDialogInfo [selfExclusionEndDate=");
        builder2.append(selfExclusionEndDate);
        builder2.append(", message=");
        builder2.append(message);
        builder2.append(", messageTemplateId=");
        builder2.append(messageTemplateId);
        // The inherited state follows in brackets after the three fields.
        builder2.append(", [");
        builder2.append(super.toString());
        builder2.append("]");
        builder2.append("]");
        return builder2.toString();
    }

}
