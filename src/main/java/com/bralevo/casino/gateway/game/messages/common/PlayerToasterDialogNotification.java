/*
 * Notification wrapping a PlayerToasterDialogInfo payload, identified by
 * CasinoPlayerToasterDialogNotification.
 */
package com.bralevo.casino.gateway.game.messages.common;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.common.notification.PlayerToasterDialogInfo;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * Toaster message pushed to the player after PlayerDialogSubscribeRequest.
 */
public class PlayerToasterDialogNotification extends DataResponseMessage<PlayerToasterDialogInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Fixed at class load; it keeps this message distinct from PlayerDialogNotification, which
     * arrives after the same subscription.
     */
    public static final int ID = MessagesEnumCasino.CasinoPlayerToasterDialogNotification.getId();

    public PlayerToasterDialogNotification() {
        super(ID);
    }

    public PlayerToasterDialogNotification(PlayerToasterDialogInfo data) {
        super(ID, data);
    }
}
