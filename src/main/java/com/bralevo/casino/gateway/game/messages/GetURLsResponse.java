/*
 * Response message wrapping a UMSGetUrlsInfo payload under the UMSGetURLSResponse id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.UMSGetUrlsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to GetURLsRequest with the URL of each requested type.
 */
public class GetURLsResponse extends DataResponseMessage<UMSGetUrlsInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once from MessagesEnumCasino; it pairs with GetURLsErrorResponse, which uses its
     * own entry.
     */
    public static final int ID = MessagesEnumCasino.UMSGetURLSResponse.getId();

    public GetURLsResponse() {
        super(ID);
    }

    public GetURLsResponse(UMSGetUrlsInfo data) {
        super(ID, data);
    }
}
