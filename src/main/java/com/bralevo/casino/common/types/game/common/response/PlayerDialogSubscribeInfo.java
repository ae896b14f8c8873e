package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Info for dialog subscription
 *
 */
public class PlayerDialogSubscribeInfo extends AbstractCasinoGameInfo {

    /**
     * Correlation id for subscription.
     */
    private String correlationId;

    /**
     * Returns null until a value is set; nothing here generates an id.
     */
    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlayerDialogSubscribeInfo{");
        // The trailing comma separator is always written, then the parent's toString follows
        // inside the same braces.
        sb.append("correlationId=").append(correlationId).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
