/*
 * Game request that names the message types to fetch as a list of strings. The constructor stamps
 * the shared message id through AbstractGameRequest, and the list is set afterwards. The setter
 * stores the caller's list reference and the getter returns that same reference.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IGetWaitingMessagesRequest;

import java.util.List;

public class WaitingMessagesRequest extends AbstractGameRequest implements IGetWaitingMessagesRequest {

    private static final long serialVersionUID = -1100111926727127697L;

    public static final int ID = MessagesEnumCasino.CasinoWaitingMessagesRequest.getId();

    /**
     * Null until setMessageTypes is called; an empty list and null are both kept exactly as given.
     */
    private List<String> messageTypes;

    public WaitingMessagesRequest() {
        super(ID);
    }

    @Override
    public List<String> getMessageTypes() {
        return messageTypes;
    }

    public void setMessageTypes(List<String> messageTypes) {
        this.messageTypes = messageTypes;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Prints the list through its own toString, followed by the base class's toString.
        return new StringBuilder().append("WaitingMessagesRequest[messageTypes=").append(messageTypes).append(", ")
                .append(super.toString()).append(']').toString();
    }

}
