/*
 * Notification wrapping a PlayerDialogInfo payload, identified by CasinoPlayerDialogNotification.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.notification.PlayerDialogInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Dialog pushed to the player after PlayerDialogSubscribeRequest.
 */
public class PlayerDialogNotification extends DataResponseMessage<PlayerDialogInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once from MessagesEnumCasino; PlayerToasterDialogNotification has its own entry and
     * payload type, so the id tells the two apart.
     */
    public static final int ID = MessagesEnumCasino.CasinoPlayerDialogNotification.getId();

    public PlayerDialogNotification() {
        super(ID);
    }

    public PlayerDialogNotification(PlayerDialogInfo data) {
        super(ID, data);
    }
}
