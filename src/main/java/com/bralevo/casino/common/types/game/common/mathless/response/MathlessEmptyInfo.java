/*
 * Response info with no content of its own, used to carry just a correlation id.
 */
package com.bralevo.casino.common.types.game.common.mathless.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class MathlessEmptyInfo extends AbstractCorrelationGameInfo {

    /**
     * Goes through the inherited setter; the no-argument constructor leaves the id as the parent
     * leaves it.
     */
    public MathlessEmptyInfo(String correlationId) {
        setCorrelationId(correlationId);
    }

    public MathlessEmptyInfo() {
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("MathlessEmptyInfo{");
        sb.append('}');
        return sb.toString();
    }
}
