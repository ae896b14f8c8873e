/*
 * Notification wrapping a CooldownTimerInfo payload, identified by
 * CasinoCooldownTimerNotification.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.notification.CooldownTimerInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Cool-down timer state pushed by the server.
 */
public class CooldownTimerNotification extends DataResponseMessage<CooldownTimerInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Resolved from MessagesEnumCasino at class load and handed to the superclass by both
     * constructors.
     */
    public static final int ID = MessagesEnumCasino.CasinoCooldownTimerNotification.getId();

    public CooldownTimerNotification() {
        super(ID);
    }

    public CooldownTimerNotification(CooldownTimerInfo data) {
        super(ID, data);
    }
}
