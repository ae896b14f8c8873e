/*
 * Mutable holder for one pending dialog message, carrying the id of its dialog, a display type,
 * the message text and its own message id. WaitingMessagesInfo groups these in its
 * waitingDialogMessages list. The fields are plain strings with no checks, so any of them may be
 * null.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class WaitingDialogMessageData implements IData {
    private static final long serialVersionUID = 7643945966480799313L;

    private String dialogId;
    private String displayType;
    private String message;
    private String messageId;

    public String getDialogId() {
        return dialogId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Fields print in a different order from their declaration, with displayType last. String
        // values are wrapped in single quotes, and a null one prints as 'null'.
        return "WaitingDialogMessageData[" +
                "dialogId='" + dialogId + '\'' +
                ", message='" + message + '\'' +
                ", messageId='" + messageId + '\'' +
                ", displayType='" + displayType + '\'' +
                ']';
    }
}
