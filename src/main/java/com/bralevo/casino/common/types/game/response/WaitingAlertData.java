/*
 * Carries an alert's message, message id and display type as strings.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import lombok.Getter;

/**
 * Only the getters come from Lombok, placed on each field. The setters below are written out and
 * just assign, accepting null without checks.
 */
public class WaitingAlertData implements IData {

    private static final long serialVersionUID = 5305645163056336237L;

    @Getter private String message;
    @Getter private String messageId;
    @Getter private String displayType;

    public void setMessage(String data) {
        message = data;
    }

    public void setMessageId(String data) {
        messageId = data;
    }

    public void setDisplayType( String data) {
        displayType = data;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Each value is wrapped in single quotes, so a null prints as 'null'.
        return "WaitingAlertData[message='" + message + '\'' + ", messageId='" + messageId + '\''
                + ", displayType='" + displayType + '\'' + ']';
    }
}
