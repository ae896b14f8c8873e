/*
 * Info object carrying a nullable Long brokenGameCode on top of AbstractCasinoGameInfo, filled
 * through its setter; toString prints that code and then the superclass text.
 */
package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Kill Game Window Session info.
 */
public class KillGameWindowSessionInfo extends AbstractCasinoGameInfo {

    /**
     * Boxed, so it stays null until setBrokenGameCode is called, and toString then prints it as
     * null.
     */
    private Long brokenGameCode;

    public KillGameWindowSessionInfo() {
    }

    public Long getBrokenGameCode() {
        return brokenGameCode;
    }

    public void setBrokenGameCode(Long brokenGameCode) {
        this.brokenGameCode = brokenGameCode;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "CloseSingleInsatnceInfo [brokenGameCode=" + brokenGameCode + ", " + super.toString() + "]";
    }

}
