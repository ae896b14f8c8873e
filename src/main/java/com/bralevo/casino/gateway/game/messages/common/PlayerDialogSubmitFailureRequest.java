/*
 * Game request that carries failure details as a single JSON string. The class stores the text
 * without parsing it, so its content is not checked here.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PlayerDialogSubmitFailureRequest extends AbstractGameRequest {
    public static final int ID = MessagesEnumCasino.CasinoPlayerDialogSubmitFailureRequest.getId();

    public PlayerDialogSubmitFailureRequest() {
        super(ID);
    }

    /**
     * Held as raw text; the setter accepts malformed JSON or null unchanged.
     */
    private String submitFailureInfoJson;

    public String getSubmitFailureInfoJson() {
        return submitFailureInfoJson;
    }

    public void setSubmitFailureInfoJson(String submitFailureInfoJson) {
        this.submitFailureInfoJson = submitFailureInfoJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Wraps the value in single quotes, so a null value prints as 'null'.
        return new StringBuilder().append("PlayerDialogSubmitFailureRequest{")
            .append("submitFailureInfoJson='").append(submitFailureInfoJson).append('\'')
            .append('}')
            .toString();
    }
}
