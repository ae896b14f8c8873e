package com.bralevo.casino.common.types.game.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Close Single Instance Info.
 * Used to notify user about another game instance opened for the same game type
 */
public class CloseSingleInstanceInfo extends AbstractCasinoGameInfo {

    /**
     * Nullable, and null when no game code is supplied.
     */
    private Long brokenGameCode;

    public CloseSingleInstanceInfo() {
    }

    public Long getBrokenGameCode() {
        return brokenGameCode;
    }

    public void setBrokenGameCode(Long brokenGameCode) {
        this.brokenGameCode = brokenGameCode;
    }

    /**
     * The printed label text is fixed here and does not match the class name.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        return "CloseSingleInsatnceInfo [brokenGameCode=" + brokenGameCode + ", " + super.toString() + "]";
    }

}
