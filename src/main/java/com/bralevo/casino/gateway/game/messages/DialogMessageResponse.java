/*
 * Response message pairing a DialogMessageInfo payload with the CasinoDialogMessageResponse id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.DialogMessageInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Dialog message sent by the server for the player to answer.
 */
public class DialogMessageResponse extends DataResponseMessage<DialogMessageInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once at class load; only this id separates it from DialogMessageErrorResponse,
     * which shares the payload type.
     */
    public static final int ID = MessagesEnumCasino.CasinoDialogMessageResponse.getId();

    public DialogMessageResponse() {
        super(ID);
    }

    public DialogMessageResponse(DialogMessageInfo data) {
        super(ID, data);
    }
}
