/*
 * Holds a game version as a plain string, set and read through one accessor pair. The value is not
 * parsed or compared, and toString wraps it in quotes.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class GetGameVersionInfo implements IInfo {

    private String gameVersion;

    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "GetGameVersionInfo{" +
                "gameVersion='" + gameVersion + '\'' +
                '}';
    }
}
