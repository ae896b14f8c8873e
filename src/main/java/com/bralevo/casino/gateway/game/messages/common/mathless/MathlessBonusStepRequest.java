/*
 * Correlation request with no fields of its own; all request data comes from
 * AbstractCorrelationRequest.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCorrelationRequest;

/**
 * Next step of a mathless bonus; the answer is MathlessBonusStepResponse.
 */
public class MathlessBonusStepRequest extends AbstractCorrelationRequest {
    /**
     * Read from MessagesEnumCasino once at class load and given to the superclass by the
     * constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessBonusStepRequest.getId();

    public MathlessBonusStepRequest() {
        super(ID);
    }
}
