/*
 * Request message for a plain mathless spin. It only fixes its message ID from MessagesEnumCasino;
 * everything else comes from AbstractCorrelationRequest.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCorrelationRequest;

/**
 * Plain spin of a mathless game; the answer is MathlessSpinResponse.
 */
public class MathlessSpinRequest extends AbstractCorrelationRequest {
    public static final int ID = MessagesEnumCasino.CasinoMathlessSpinRequest.getId();

    public MathlessSpinRequest() {
        super(ID);
    }
}
