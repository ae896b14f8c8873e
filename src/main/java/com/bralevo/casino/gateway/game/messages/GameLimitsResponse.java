/*
 * Response message wrapping a GameLimitsInfo payload, identified by CasinoGameLimitsResponse.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.GameLimitsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to GameLimitsRequest with the bet limits of a game.
 */
public class GameLimitsResponse extends DataResponseMessage<GameLimitsInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Computed once at class load; every instance, with or without a payload, reports this same
     * id.
     */
    public static final int ID = MessagesEnumCasino.CasinoGameLimitsResponse.getId();

    public GameLimitsResponse() {
        super(ID);
    }

    public GameLimitsResponse(GameLimitsInfo data) {
        super(ID, data);
    }
}
