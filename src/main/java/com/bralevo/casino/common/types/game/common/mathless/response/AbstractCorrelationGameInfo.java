/*
 * Extends the window-scoped game info with a mutable correlation id.
 */
package com.bralevo.casino.common.types.game.common.mathless.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Game info that answers one request, matched to it by the correlation id.
 */
public abstract class AbstractCorrelationGameInfo extends AbstractCasinoGameInfo {

    /**
     * Stays null until setCorrelationId is called; nothing here validates it.
     */
    private String correlationId;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Nests the base text inside its own brackets. For example, c1 and w1 print as
        // AbstractCorrelationGameInfo[correlationId=c1, AbstractCasinoGameInfo[windowId=w1]].
        return "AbstractCorrelationGameInfo[" +
                "correlationId=" + correlationId +
                ", " + super.toString() +
                "]";
    }
}
