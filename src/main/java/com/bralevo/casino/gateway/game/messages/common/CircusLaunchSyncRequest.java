/*
 * Game request that carries one elapsed-time value, timeSinceRoundStart, as a boxed Long that
 * stays null until it is set.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public class CircusLaunchSyncRequest extends AbstractGameRequest {

    public static final int ID = MessagesEnumCasino.CasinoCircusLaunchSyncRequest.getId();
    /**
     * No unit or range is enforced here; the setter takes any Long, including null or a negative
     * value.
     */
    private Long timeSinceRoundStart;

    public CircusLaunchSyncRequest() {
        super(ID);
    }

    public Long getTimeSinceRoundStart() {
        return timeSinceRoundStart;
    }

    public void setTimeSinceRoundStart(Long timeSinceRoundStart) {
        this.timeSinceRoundStart = timeSinceRoundStart;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // With timeSinceRoundStart 1500 this produces
        // CircusLaunchSyncRequest[timeSinceRoundStart=1500].
        return new StringBuilder().append("CircusLaunchSyncRequest[")
            .append("timeSinceRoundStart=").append(timeSinceRoundStart)
            .append(']')
            .toString();
    }
}
