/*
 * Notification wrapping a JackpotUpdateRedesignInfo payload under the
 * CasinoJackpotUpdatesRedesignNotification id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.response.JackpotUpdateRedesignInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Jackpot values, redesigned form, pushed after JackpotUpdatesSubscribeRequest.
 */
public class JackpotUpdatesRedesignNotification extends DataResponseMessage<JackpotUpdateRedesignInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved once when the class loads; both constructors pass it on, keeping this form distinct
     * from JackpotUpdatesNotification by id.
     */
    public static final int ID = MessagesEnumCasino.CasinoJackpotUpdatesRedesignNotification.getId();

    public JackpotUpdatesRedesignNotification() {
        super(ID);
    }

    public JackpotUpdatesRedesignNotification(JackpotUpdateRedesignInfo data) {
        super(ID, data);
    }
}
