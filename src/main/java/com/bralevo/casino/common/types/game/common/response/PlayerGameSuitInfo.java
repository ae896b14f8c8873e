package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * The JSON is held as an opaque string; nothing here parses or validates it.
 */
public class PlayerGameSuitInfo extends AbstractCasinoGameInfo {

	private String gameSuitInfoJson;

    public String getGameSuitInfoJson() {
        return gameSuitInfoJson;
    }

    public void setGameSuitInfoJson(String gameSuitInfoJson) {
        this.gameSuitInfoJson = gameSuitInfoJson;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Parent fields are left out of this string, unlike some sibling classes.
        final StringBuilder sb = new StringBuilder("PlayerGameSuitInfo{");
        sb.append("gameSuitInfoJson='").append(gameSuitInfoJson).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
