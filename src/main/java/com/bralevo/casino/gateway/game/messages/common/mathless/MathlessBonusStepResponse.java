/*
 * Response message wrapping a MathlessBonusStepInfo payload under the
 * CasinoMathlessBonusStepResponse id.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.response.MathlessBonusStepInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Reply to MathlessBonusStepRequest.
 */
public class MathlessBonusStepResponse extends DataResponseMessage<MathlessBonusStepInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed at class load; both constructors pass it on, so step replies always share this id
     * whatever the payload holds.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessBonusStepResponse.getId();

    public MathlessBonusStepResponse() {
        super(ID);
    }

    public MathlessBonusStepResponse(MathlessBonusStepInfo data) {
        super(ID, data);
    }
}
