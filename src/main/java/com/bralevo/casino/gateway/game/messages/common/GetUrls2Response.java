/*
 * Response message with a GetUrls2ResponseInfo payload, tagged with its message id. One
 * constructor passes just the id to DataResponseMessage, the other passes the id and the payload.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.response.GetUrls2ResponseInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

public class GetUrls2Response extends DataResponseMessage<GetUrls2ResponseInfo> {
    public static final int ID = MessagesEnumCasino.CasinoGetUrls2Response.getId();

    public GetUrls2Response() {
        super(ID);
    }

    public GetUrls2Response(GetUrls2ResponseInfo payload) {
        super(ID, payload);
    }
}
