/*
 * Response message wrapping a GameSuitePendingFeaturesInfo payload under the
 * CasinoGameSuitePendingFeaturesResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.response.GameSuitePendingFeaturesInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to GameSuitePendingFeaturesRequest with the pending features as JSON.
 */
public class GameSuitePendingFeaturesResponse extends DataResponseMessage<GameSuitePendingFeaturesInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed once at class load; both constructors hand it to the superclass, with or without the
     * payload.
     */
    public static final int ID = MessagesEnumCasino.CasinoGameSuitePendingFeaturesResponse.getId();

    public GameSuitePendingFeaturesResponse() {
        super(ID);
    }

    public GameSuitePendingFeaturesResponse(GameSuitePendingFeaturesInfo data) {
        super(ID, data);
    }
}
