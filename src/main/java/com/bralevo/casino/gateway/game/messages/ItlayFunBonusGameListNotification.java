/*
 * Notification wrapping a CommonNotificationInfo payload, identified by the
 * CasinoItalyFunBonusGameListNotification entry.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.notification.CommonNotificationInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Games playable in fun bonus mode; params hold game id and game type pairs.
 */
public class ItlayFunBonusGameListNotification extends DataResponseMessage<CommonNotificationInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once at class load; the entry name and the class name are spelled differently, so
     * search for both when tracing this message.
     */
    public static final int ID = MessagesEnumCasino.CasinoItalyFunBonusGameListNotification.getId();

    public ItlayFunBonusGameListNotification() {
        super(ID);
    }

    public ItlayFunBonusGameListNotification(CommonNotificationInfo data) {
        super(ID, data);
    }
}
