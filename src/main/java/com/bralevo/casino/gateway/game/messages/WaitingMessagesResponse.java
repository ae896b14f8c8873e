/*
 * Response message wrapping a WaitingMessagesInfo payload under the CasinoWaitingMessagesResponse
 * id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.WaitingMessagesInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to WaitingMessagesRequest with the messages waiting for the player.
 */
public class WaitingMessagesResponse extends DataResponseMessage<WaitingMessagesInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once from MessagesEnumCasino; WaitingMessagesErrorResponse uses its own entry, so the
     * id alone tells success from error.
     */
    public static final int ID = MessagesEnumCasino.CasinoWaitingMessagesResponse.getId();

    public WaitingMessagesResponse() {
        super(ID);
    }

    public WaitingMessagesResponse(WaitingMessagesInfo data) {
        super(ID, data);
    }
}
