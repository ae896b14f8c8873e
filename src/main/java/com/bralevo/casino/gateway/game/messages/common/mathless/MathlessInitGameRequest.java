/*
 * Correlation request with no fields of its own; all request data comes from
 * AbstractCorrelationRequest.
 */
package com.bralevo.casino.gateway.game.messages.common.mathless;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.mathless.requests.AbstractCorrelationRequest;

/**
 * Asks a mathless game to initialize; the answer is MathlessInitGameResponse.
 */
public class MathlessInitGameRequest extends AbstractCorrelationRequest {
    /**
     * Resolved from MessagesEnumCasino at class load and passed to the superclass by the only
     * constructor.
     */
    public static final int ID = MessagesEnumCasino.CasinoMathlessInitGameRequest.getId();

    public MathlessInitGameRequest() {
        super(ID);
    }
}
