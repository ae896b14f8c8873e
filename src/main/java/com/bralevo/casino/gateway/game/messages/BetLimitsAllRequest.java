/*
 * Request for bet limits across several games, named by their short names. It extends
 * RequestMessage directly and so has no window id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IBetLimitsAllRequest;
import com.bralevo.core.messages.api.RequestMessage;

import java.util.List;

public class BetLimitsAllRequest extends RequestMessage implements IBetLimitsAllRequest {
    private static final long serialVersionUID = 2036392145846299425L;

    public static final int ID = MessagesEnumCasino.CasinoBetLimitsAllRequest.getId();

    /**
     * The setter stores the list as given and the getter returns that same reference, so later
     * changes the caller makes to the list show through. The field is null until set.
     */
    private List<String> gameShortNames;

    public BetLimitsAllRequest() {
        super(ID);
    }

    @Override
    public List<String> getGameShortNames() {
        return gameShortNames;
    }

    public void setGameShortNames(List<String> gameShortNames) {
        this.gameShortNames = gameShortNames;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BetLimitsAllRequest [gameShortNames=");
        builder.append(gameShortNames);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
