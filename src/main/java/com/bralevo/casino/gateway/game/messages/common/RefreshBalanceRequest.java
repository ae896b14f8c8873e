/*
 * Defines a game request with no payload of its own. Only the casino enum id that the constructor
 * passes to the superclass marks it as a balance refresh. toString prints that id followed by the
 * superclass text.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class RefreshBalanceRequest extends AbstractGameRequest {

    public static final Integer ID = MessagesEnumCasino.CasinoRefreshBalanceRequest.getId();

    public RefreshBalanceRequest() {
        super(ID);
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RefreshBalanceRequest [ID=").append(getID()).append(", ");
        sb.append(super.toString());
        sb.append("]");
        return sb.toString();
    }

}
