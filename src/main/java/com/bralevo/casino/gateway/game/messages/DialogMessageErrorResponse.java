/*
 * Response message pairing a DialogMessageInfo payload with the CasinoDialogMessageErrorResponse
 * id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.DialogMessageInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to DialogMessageRequest; the info carries its error code.
 */
public class DialogMessageErrorResponse extends DataResponseMessage<DialogMessageInfo> {
    /**
     * Kept constant so Java serialization accepts instances written by builds with the same value;
     * changing it breaks that.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Differs from DialogMessageResponse only in this id, since both carry DialogMessageInfo.
     */
    public static final int ID = MessagesEnumCasino.CasinoDialogMessageErrorResponse.getId();

    public DialogMessageErrorResponse() {
        super(ID);
    }

    public DialogMessageErrorResponse(DialogMessageInfo data) {
        super(ID, data);
    }
}
