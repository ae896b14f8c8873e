/*
 * Notification wrapping a RespGamingSessionTimerInfo payload, identified by
 * CasinoRespGamingSessionTimerNotification.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.notification.RespGamingSessionTimerInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * The player's responsible-gaming session timer (Spain regulation), pushed by the server: its limit
 * and how long the session has run. RespGamingSessionTimerExtendRequest extends the limit.
 */
public class RespGamingSessionTimerNotification extends DataResponseMessage<RespGamingSessionTimerInfo> {
    /**
     * Kept constant so Java serialization accepts instances written by builds with the same value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Read from MessagesEnumCasino once at class load and passed to the superclass by both
     * constructors, so every instance reports it.
     */
    public static final int ID = MessagesEnumCasino.CasinoRespGamingSessionTimerNotification.getId();

    public RespGamingSessionTimerNotification() {
        super(ID);
    }

    public RespGamingSessionTimerNotification(RespGamingSessionTimerInfo data) {
        super(ID, data);
    }
}
