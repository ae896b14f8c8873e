/*
 * Response message wrapping a MathlessEmptyInfo payload under the CasinoMathlessEmptyResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.response.MathlessEmptyInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply carrying only the window and correlation ids.
 */
public class MathlessEmptyResponse extends DataResponseMessage<MathlessEmptyInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once at class initialization and handed to the superclass by both constructors,
     * with or without the payload.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessEmptyResponse.getId();

    public MathlessEmptyResponse() {
        super(ID);
    }

    public MathlessEmptyResponse(MathlessEmptyInfo data) {
        super(ID, data);
    }
}
