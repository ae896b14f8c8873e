/*
 * Holds a player's reply to a dialog: the dialog's id and the text input given for it. Both are
 * set through setters after the no-argument constructor passes the casino dialog message id to the
 * game-request base. toString prints both fields and then the base description.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IUKRealityCheckDialogMessageRequest;

public class DialogMessageRequest extends AbstractGameRequest implements IUKRealityCheckDialogMessageRequest {

    private static final long serialVersionUID = 2036392145846299425L;
    public static final int ID = MessagesEnumCasino.CasinoDialogMessageRequest.getId();

    public DialogMessageRequest() {
        super(ID);
    }

    private String 	dialogId;
    private String input;

    @Override
    public String getDialogId() {
        return dialogId;
    }

    @Override
    public String getInput() {
        return input;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setInput(String input) {
        this.input = input;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The label printed here is not the class name, so searches of logged output for this
        // message must use this label.
        return "UKRealityCheckDialogMessageRequest [dialogId=" + dialogId + ", input=" + input + ", " + super.toString()
                + "]";
    }

}
