/*
 * Holds a dialog identifier and an input string as a game request that implements
 * IUKRealityCheckResponsibleGamingRequest. The no-argument constructor stamps the shared message
 * id through AbstractGameRequest. Callers fill both fields through setters, and readers use the
 * interface getters; either field stays null until it is set.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IUKRealityCheckResponsibleGamingRequest;

public class UKRealityCheckResponsibleGamingRequest extends AbstractGameRequest implements IUKRealityCheckResponsibleGamingRequest {

    private static final long serialVersionUID = 2036392145846299425L;

    /**
     * Resolved once when the class loads and handed to the base constructor, so every instance
     * carries the same message id.
     */
    public static final int ID = MessagesEnumCasino.CasinoUKRealityCheckResponsibleGamingRequest.getId();

    private String dialogId;
    private String input;

    public UKRealityCheckResponsibleGamingRequest() {
        super(ID);
    }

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
        // Adds the base class's toString inside the brackets after dialogId and input, so the
        // common request fields show up too; an unset field prints as "null".
        return new StringBuilder().append("UKRealityCheckResponsibleGamingRequest [dialogId=").append(dialogId)
                .append(", input=").append(input).append(", ").append(super.toString()).append("]").toString();
    }
}
