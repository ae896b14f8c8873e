/*
 * Game request that carries submitted dialog data as one JSON string, stored as given and not
 * parsed in this class.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PlayerDialogSubmitRequest extends AbstractGameRequest {

    public static final int ID = MessagesEnumCasino.CasinoPlayerDialogSubmitRequest.getId();

    public  PlayerDialogSubmitRequest() {
        super(ID);
    }

    /**
     * Raw text, null until it is set; the class does not check its JSON structure.
     */
    private String submitInfoJson;

    public String getSubmitInfoJson() {
        return submitInfoJson;
    }

    public void setSubmitInfoJson(String submitInfoJson) {
        this.submitInfoJson = submitInfoJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // With submitInfoJson {"a":1} this prints
        // PlayerDialogSubmitRequest{submitInfoJson='{"a":1}'}.
        return new StringBuilder().append("PlayerDialogSubmitRequest{")
                .append("submitInfoJson='").append(submitInfoJson).append('\'')
                .append('}')
                .toString();
    }
}
