/*
 * Extends AbstractCasinoGameInfo with a single Integer gameCode, which stays null until set.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class ItalyGameModeInfo extends AbstractCasinoGameInfo {

    private Integer gameCode;
    public ItalyGameModeInfo() {
    }
    public Integer getGameCode() {
        return gameCode;
    }
    public void setGameCode(Integer gameCode) {
        this.gameCode = gameCode;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	@GwtIncompatible
    public String toString() {
        // gameCode is printed under the label params, followed by the inherited state.
        return "ItalyGameModeInfo [params=" + gameCode + ", " + super.toString() + "]";
    }
}
