/*
 * Carries a player-dialog subscription as a game request: a correlation id and a JSON payload,
 * both filled in through setters after the no-argument constructor has passed the casino enum id
 * to the superclass. toString prints the id, both fields and then the superclass text inside one
 * bracketed block.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PlayerDialogSubscribeRequest extends AbstractGameRequest {

    public static final int ID = MessagesEnumCasino.CasinoPlayerDialogSubscribeRequest.getId();

    private String correlationId;

    /**
     * Kept as raw text. Nothing here parses or checks it, so null or malformed JSON is stored and
     * printed unchanged.
     */
    private String playerDialogSubscribeRequestJSON;

    public PlayerDialogSubscribeRequest() {
        super(ID);
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getPlayerDialogSubscribeRequestJSON() {
        return playerDialogSubscribeRequestJSON;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setPlayerDialogSubscribeRequestJSON(String playerDialogSubscribeRequestJSON) {
        this.playerDialogSubscribeRequestJSON = playerDialogSubscribeRequestJSON;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerDialogSubscribeRequest [ID=").append(getID()).append(", ");
        sb.append(", correlationId=").append(correlationId);
        sb.append(", playerDialogSubscribeRequestJSON=").append(playerDialogSubscribeRequestJSON);
        sb.append(super.toString());
        sb.append("]");
        return sb.toString();
    }
}
