/*
 * Notification payload that passes along Rop code information as one raw JSON String. Nothing here
 * reads or validates the JSON, so parsing is left to whoever consumes it.
 */
package com.bralevo.casino.common.types.game.common.notification;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class RopCodeNotificationInfo extends AbstractCasinoGameInfo {
    private String ropCodeInfoJson;

    public String getRopCodeInfoJson() {
        return ropCodeInfoJson;
    }

    public void setRopCodeInfoJson(String ropCodeInfoJson) {
        this.ropCodeInfoJson = ropCodeInfoJson;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "RopCodeNotificationInfo{" +
                "ropCodeInfoJson='" + ropCodeInfoJson + '\'' +
                '}';
    }
}
