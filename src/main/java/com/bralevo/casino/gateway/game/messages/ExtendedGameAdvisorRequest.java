/*
 * Requests advisor data for one game type, tagged with a caller-chosen request id. Both values are
 * set through setters after the no-argument constructor passes the casino message id to the
 * game-request base.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IExtendedGameAdvisorRequest;

public class ExtendedGameAdvisorRequest extends AbstractGameRequest implements IExtendedGameAdvisorRequest {

    private static final long serialVersionUID = -7101127033154393095L;
    public static final int ID = MessagesEnumCasino.CasinoExtendedGameAdvisorRequest.getId();

    private String gameType;

    public ExtendedGameAdvisorRequest() {
        super(ID);
    }

    /**
     * Boxed Long, so the id reads as null until setRequestId is called.
     */
    private Long requestId;

    @Override
    public String getGameType() {
        return gameType;
    }

    @Override
    public Long getRequestId() {
        return requestId;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints only requestId and gameType, with no base-request details in the output.
        return "ExtendedGameAdvisorRequest [requestId=" + requestId + ", gameType=" + gameType + "]";
    }

}
