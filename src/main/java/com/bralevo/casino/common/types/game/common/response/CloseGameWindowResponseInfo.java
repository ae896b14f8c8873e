/*
 * Game response carrying one notification message string in addition to the shared casino game
 * response fields. The accessors store and return the message unchanged, and toString appends the
 * parent's output.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

@SuppressWarnings("unused")
public class CloseGameWindowResponseInfo extends AbstractCasinoGameInfo{
    private String notifyMessage;

    public String getNotifyMessage() {
        return notifyMessage;
    }

    public void setNotifyMessage(String notifyMessage) {
        this.notifyMessage = notifyMessage;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "CloseGameWindowResponseInfo{" +
                "notifyMessage='" + notifyMessage + '\'' +
                ", " + super.toString() +
                '}';
    }
}
