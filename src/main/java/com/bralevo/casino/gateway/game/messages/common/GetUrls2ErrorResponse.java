/*
 * Response message whose payload is a GetUrls2Error, tagged with its own message id through
 * DataResponseMessage.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.error.GetUrls2Error;
import com.bralevo.core.messages.api.DataResponseMessage;

public class GetUrls2ErrorResponse extends DataResponseMessage<GetUrls2Error> {
    public static final int ID = MessagesEnumCasino.CasinoGetUrls2ErrorResponse.getId();

    /**
     * Passes only the id to the base class; the second constructor passes the id together with the
     * payload.
     */
    public GetUrls2ErrorResponse() {
        super(ID);
    }

    public GetUrls2ErrorResponse(GetUrls2Error payload) {
        super(ID, payload);
    }
}
