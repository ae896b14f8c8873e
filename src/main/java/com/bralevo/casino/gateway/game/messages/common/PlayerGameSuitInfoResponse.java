/*
 * Response message wrapping a PlayerGameSuitInfo payload under the
 * CasinoPlayerGameSuitInfoResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.response.PlayerGameSuitInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to PlayerGameSuitInfoRequest with the game suite state as JSON.
 */
public class PlayerGameSuitInfoResponse extends DataResponseMessage<PlayerGameSuitInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Computed once at class initialization; every instance, with or without a payload, reports
     * this id.
     */
    public static final int ID = MessagesEnumCasino.CasinoPlayerGameSuitInfoResponse.getId();

    public PlayerGameSuitInfoResponse() {
        super(ID);
    }

    public PlayerGameSuitInfoResponse(PlayerGameSuitInfo data) {
        super(ID, data);
    }
}
