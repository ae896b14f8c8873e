/*
 * Payload for the game-limits result: one game code plus the MathlessGameLimits sets for it, and
 * MathlessGetGameLimitsInfo holds one of these.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common.data;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class MathlessGetGameLimitsData implements IData {

    private String gameCode;
    /**
     * May hold several limit sets for the one game code; an empty list, null, or repeated limitsId
     * values are all accepted as given.
     */
    private List<MathlessGameLimits> gameLimits;

    public String getGameCode() {
        return gameCode;
    }

    public List<MathlessGameLimits> getGameLimits() {
        return gameLimits;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameLimits(List<MathlessGameLimits> gameLimits) {
        this.gameLimits = gameLimits;
    }

    /**
     * Prints each nested MathlessGameLimits through its own toString.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessGetGameLimitsData{" +
                "gameCode=" + gameCode +
                ", gameLimits=" + gameLimits +
                '}';
    }
}
