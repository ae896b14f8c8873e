/*
 * Request message carrying a dialog identifier and the user's input for it, sent under the message
 * id from MessagesEnum.CasinoDialogRequest. Both fields start null and are filled through setters,
 * and toString lists them followed by the parent's text.
 */
package com.bralevo.casino.gateway.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.security.authentication.requests.IAcceptDialogRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class AcceptDialogRequest extends RequestMessage implements IAcceptDialogRequest {
    private static final long serialVersionUID = 6551767729039005079L;

    /**
     * The no-arg constructor passes this id to the superclass, so every instance carries it.
     */
    public static final int ID = MessagesEnum.CasinoDialogRequest.getId();

    private String dialogID;
    private String userInput;

    public AcceptDialogRequest() {
        super(ID);
    }

    @Override
    public String getDialogID() {
        return dialogID;
    }

    @Override
    public String getUserInput() {
        return userInput;
    }

    public void setDialogID(String dialogID) {
        this.dialogID = dialogID;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AcceptDialogRequest [dialogID=");
        builder.append(dialogID);
        builder.append(", userInput=");
        builder.append(userInput);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
