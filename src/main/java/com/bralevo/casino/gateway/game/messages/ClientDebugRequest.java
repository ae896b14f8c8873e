/*
 * Game request that carries a list of debug message strings from the client, sent under the
 * MessagesEnumCasino.CasinoClientDebugRequest code.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IClientDebugRequest;

import java.util.List;

public class ClientDebugRequest extends AbstractGameRequest implements IClientDebugRequest {
    private static final long serialVersionUID = 8626860609810327645L;

    public static final int ID = MessagesEnumCasino.CasinoClientDebugRequest.getId();

    /**
     * The setter keeps the caller's list reference without copying it, and the getter returns that
     * same list; the field is null until set.
     */
    private List<String> clientDebugMessages;

    public ClientDebugRequest() {
        super(ID);
    }

    @Override
    public List<String> getClientDebugMessages() {
        return clientDebugMessages;
    }

    public void setClientDebugMessages(List<String> clientDebugMessages) {
        this.clientDebugMessages = clientDebugMessages;
    }

    /**
     * Prints the list through its own toString and leaves out the inherited window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ClientDebugRequest [clientDebugMessages=");
        builder.append(clientDebugMessages);
        builder.append("]");
        return builder.toString();
    }

}
