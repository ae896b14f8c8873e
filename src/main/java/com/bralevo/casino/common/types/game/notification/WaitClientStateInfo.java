package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Class WaitClientStateInfo is notification when server is waiting for something.
 * Default implementation.
 */
public class WaitClientStateInfo extends AbstractCasinoGameInfo {

    /**
     * Has no fields of its own; the output is the parent's text wrapped in this type's name, and
     * it is left out of the GWT client build.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "WaitClientStateInfo ["
                + super.toString() + "]";
    }
}
