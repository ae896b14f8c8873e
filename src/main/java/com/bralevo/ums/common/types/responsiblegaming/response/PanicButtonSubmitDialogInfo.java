/*
 * Result of submitting the panic-button dialog. It returns a message, a message template id and a
 * self-exclusion end date on a correlation-id response implementing IInfo. All three are plain
 * strings that start null, and nothing here parses or checks them. toString prints them, then the
 * superclass text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class PanicButtonSubmitDialogInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private String message;
    private String messageTemplateId;
    /**
     * Kept as text, so any date format is left to whoever sets and reads it.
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
        StringBuilder builder = new StringBuilder();
        // The end date prints first, ahead of message and messageTemplateId, which differs from
        // the order the fields are declared in.
        builder.append("PanicButtonSubmitDialogInfo [selfExclusionEndDate=");
        builder.append(selfExclusionEndDate);
        builder.append(", message=");
        builder.append(message);
        builder.append(", messageTemplateId=");
        builder.append(messageTemplateId);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
