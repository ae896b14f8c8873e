/*
 * Notification wrapping a JackpotUpdateInfo payload under the CasinoJackpotUpdatesNotification id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.JackpotUpdateInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Jackpot values pushed after JackpotUpdatesSubscribeRequest.
 */
public class JackpotUpdatesNotification extends DataResponseMessage<JackpotUpdateInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed at class load; JackpotUpdatesRedesignNotification uses a separate entry, so the two
     * forms never share an id.
     */
    public static final int ID = MessagesEnumCasino.CasinoJackpotUpdatesNotification.getId();

    public JackpotUpdatesNotification() {
        super(ID);
    }

    public JackpotUpdatesNotification(JackpotUpdateInfo data) {
        super(ID, data);
    }
}
