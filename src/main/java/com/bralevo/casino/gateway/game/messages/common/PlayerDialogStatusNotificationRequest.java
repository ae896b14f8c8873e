/*
 * Game request that wraps one PlayerDialogStatusRequestData payload. The constructor stamps the
 * message id through AbstractGameRequest, and the payload is set afterwards and returned by
 * reference.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.requests.PlayerDialogStatusRequestData;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class PlayerDialogStatusNotificationRequest extends AbstractGameRequest {
    public static final int ID = MessagesEnumCasino.CasinoPlayerDialogStatusNotificationRequest.getId();

    public  PlayerDialogStatusNotificationRequest() {
        super(ID);
    }

    /**
     * Declared after the constructor but has no initializer, so it is null until setPayload runs.
     */
    private PlayerDialogStatusRequestData payload;

    public PlayerDialogStatusRequestData getPayload() {
        return payload;
    }

    public void setPayload(PlayerDialogStatusRequestData payload) {
        this.payload = payload;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Output depends on the payload's own toString, and a null payload prints as null.
        return new StringBuilder().append("PlayerDialogStatusNotificationRequest [payload=").append(payload)
                .append("]").toString();
    }
}
