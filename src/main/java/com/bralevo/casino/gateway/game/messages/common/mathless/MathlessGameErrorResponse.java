/*
 * Error response carrying a CorrelationGameError payload, identified by
 * CasinoMathlessGameErrorResponse.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.error.CorrelationGameError;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Error reply to a mathless request.
 */
public class MathlessGameErrorResponse extends DataResponseMessage<CorrelationGameError> {
    private static final long serialVersionUID = 1L;
    /**
     * Read from MessagesEnumCasino once when the class loads; both constructors hand it to the
     * superclass unchanged.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessGameErrorResponse.getId();

    public MathlessGameErrorResponse() {
        super(ID);
    }

    public MathlessGameErrorResponse(CorrelationGameError data) {
        super(ID, data);
    }
}
