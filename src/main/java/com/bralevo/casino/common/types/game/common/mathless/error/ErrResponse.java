/*
 * Plain error payload of four strings: action, custom message, display type and message id. Each
 * has a getter and setter with no checks, so any of them may be null. The error types that extend
 * it wrap this class's toString text inside their own.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class ErrResponse implements IInfo {

    private String action;

    private String customMessage;

    private String displayType;

    private String messageId;

    public String getAction() {
        return action;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Fields print in declaration order, each in single quotes; a null field shows as 'null'
        // because StringBuilder.append writes null as that text.
        final StringBuilder sb = new StringBuilder("ErrResponse{");
        sb.append("action='").append(action).append("', ");
        sb.append(", customMessage='").append(customMessage).append("', ");
        sb.append(", displayType='").append(displayType).append("', ");
        sb.append(", messageId='").append(messageId).append("'");
        sb.append('}');
        return sb.toString();
    }
}
