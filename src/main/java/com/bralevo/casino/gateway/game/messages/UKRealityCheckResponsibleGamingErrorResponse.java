/*
 * Error response carrying an UKRealityCheckResponsibleGamingError payload rather than the generic
 * SystemError used by other error replies.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.UKRealityCheckResponsibleGamingError;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to UKRealityCheckResponsibleGamingRequest.
 */
public class UKRealityCheckResponsibleGamingErrorResponse extends DataResponseMessage<UKRealityCheckResponsibleGamingError> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once at class load from the CasinoUKRealityCheckResponsibleGamingErrorResponse
     * entry and handed to the superclass by both constructors.
     */
    public static final int ID = MessagesEnumCasino.CasinoUKRealityCheckResponsibleGamingErrorResponse.getId();

    public UKRealityCheckResponsibleGamingErrorResponse() {
        super(ID);
    }

    public UKRealityCheckResponsibleGamingErrorResponse(UKRealityCheckResponsibleGamingError data) {
        super(ID, data);
    }
}
