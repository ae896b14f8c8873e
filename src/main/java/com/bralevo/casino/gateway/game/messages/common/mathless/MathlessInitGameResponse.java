/*
 * Response message wrapping a MathlessInitGameInfo payload under the
 * CasinoMathlessInitGameResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.response.MathlessInitGameInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to MathlessInitGameRequest.
 */
public class MathlessInitGameResponse extends DataResponseMessage<MathlessInitGameInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed once at class load; both constructors give it to the superclass, so every init reply
     * carries this id.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessInitGameResponse.getId();

    public MathlessInitGameResponse() {
        super(ID);
    }

    public MathlessInitGameResponse(MathlessInitGameInfo data) {
        super(ID, data);
    }
}
