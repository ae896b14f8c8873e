/*
 * Error response carrying a SystemError, identified by CasinoWaitingMessagesErrorResponse.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.common.types.api.SystemError;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to WaitingMessagesRequest.
 */
public class WaitingMessagesErrorResponse extends DataResponseMessage<SystemError> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once at class load and given to the superclass by both constructors.
     */
    public static final int ID = MessagesEnumCasino.CasinoWaitingMessagesErrorResponse.getId();

    public WaitingMessagesErrorResponse() {
        super(ID);
    }

    public WaitingMessagesErrorResponse(SystemError data) {
        super(ID, data);
    }
}
