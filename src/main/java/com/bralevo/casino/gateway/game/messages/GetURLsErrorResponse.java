/*
 * Error response carrying a SystemError, identified by the UMSGetURLSErrorResponse entry.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.common.types.api.SystemError;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to GetURLsRequest.
 */
public class GetURLsErrorResponse extends DataResponseMessage<SystemError> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed at class load and passed to the superclass by both constructors.
     */
    public static final int ID = MessagesEnumCasino.UMSGetURLSErrorResponse.getId();

    public GetURLsErrorResponse() {
        super(ID);
    }

    public GetURLsErrorResponse(SystemError data) {
        super(ID, data);
    }
}
