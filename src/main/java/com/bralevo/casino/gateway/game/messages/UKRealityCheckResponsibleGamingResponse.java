/*
 * Response message wrapping a UKRealityCheckResponsibleGamingInfo payload under the
 * CasinoUKRealityCheckResponsibleGamingResponse id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.UKRealityCheckResponsibleGamingInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reality check dialog to show to the player.
 */
public class UKRealityCheckResponsibleGamingResponse extends DataResponseMessage<UKRealityCheckResponsibleGamingInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed at class load; its error counterpart uses a separate entry and a different payload
     * type.
     */
    public static final int ID = MessagesEnumCasino.CasinoUKRealityCheckResponsibleGamingResponse.getId();

    public UKRealityCheckResponsibleGamingResponse() {
        super(ID);
    }

    public UKRealityCheckResponsibleGamingResponse(UKRealityCheckResponsibleGamingInfo data) {
        super(ID, data);
    }
}
