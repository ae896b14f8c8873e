/*
 * Message carrying an AcceptDialogNotificationInfo payload, identified by the
 * CasinoDialogNotification entry of MessagesEnumCasino.
 */
package com.bralevo.casino.gateway.authentication.messages;

import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.AcceptDialogNotificationInfo;

/**
 * Dialog the player answers with AcceptDialogRequest.
 */
public class AcceptDialogNotification extends DataResponseMessage<AcceptDialogNotificationInfo> {
    private static final long serialVersionUID = 1L;
    /**
     * Read once at class load; both constructors hand it to the superclass, so the id never varies
     * between instances.
     */
    public static final int ID = MessagesEnumCasino.CasinoDialogNotification.getId();

    public AcceptDialogNotification() {
        super(ID);
    }

    public AcceptDialogNotification(AcceptDialogNotificationInfo data) {
        super(ID, data);
    }
}
