/*
 * A request with no payload of its own: the casino message id given to RequestMessage is all that
 * distinguishes it.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.core.messages.api.RequestMessage;

public class JackpotUpdatesSubscribeRequest extends RequestMessage {
    private static final long serialVersionUID = -8577098145860574648L;
    /**
     * Looked up once at class load from the casino message enum and reused by every instance.
     */
    public static final int ID = MessagesEnumCasino.CasinoJackpotUpdatesSubscribeRequest.getId();

    public JackpotUpdatesSubscribeRequest() {
        super(ID);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "JackpotUpdatesSubscribeRequest [" + super.toString() + "]";
    }
}
