/*
 * Game request that carries a single GetUrls2RequestInfo payload object. The object is stored by
 * reference and printed through its own toString.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.requests.GetUrls2RequestInfo;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class GetUrls2Request extends AbstractGameRequest {

    /**
     * Handed to the base constructor so this request is identified by its own message id.
     */
    public static final int ID = MessagesEnumCasino.CasinoGetUrls2Request.getId();

    private GetUrls2RequestInfo payload;

    public GetUrls2Request() {
        super(ID);
    }

    public GetUrls2RequestInfo getPayload() {
        return payload;
    }

    public void setPayload(GetUrls2RequestInfo payload) {
        this.payload = payload;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // The payload's own toString decides what appears between the brackets; a null payload
        // prints as null.
        return new StringBuilder().append("GetUrls2Request [payload=").append(payload).append("]").toString();
    }
}
