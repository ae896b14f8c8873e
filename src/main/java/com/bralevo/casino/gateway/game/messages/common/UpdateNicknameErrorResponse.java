/*
 * Error response carrying a SystemError, identified by CasinoUpdateNicknameErrorResponse.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.common.types.api.SystemError;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to UpdateNicknameRequest.
 */
public class UpdateNicknameErrorResponse extends DataResponseMessage<SystemError> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once from MessagesEnumCasino when the class loads and given to the superclass by
     * both constructors.
     */
    public static final int ID = MessagesEnumCasino.CasinoUpdateNicknameErrorResponse.getId();

    public UpdateNicknameErrorResponse() {
        super(ID);
    }

    public UpdateNicknameErrorResponse(SystemError data) {
        super(ID, data);
    }
}
