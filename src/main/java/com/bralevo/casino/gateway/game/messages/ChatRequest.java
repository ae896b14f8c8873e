/*
 * Game request carrying one chat message text, sent under the MessagesEnumCasino.CasinoChatRequest
 * message code along with the inherited window id.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.MessagesEnumCasino;
import com.bralevo.casino.common.types.game.requests.IChatRequest;

public class ChatRequest extends AbstractGameRequest implements IChatRequest {
    private static final long serialVersionUID = -418546283163963985L;

    public static final int ID = MessagesEnumCasino.CasinoChatRequest.getId();

    /**
     * Null until setChatMessage runs, in which case toString prints "null".
     */
    private String chatMessage;

    public ChatRequest() {
        super(ID);
    }

    @Override
    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    /**
     * The message text appears in full in the output, before the parent's text with the window id.
     */
    @GwtIncompatible
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChatRequest [chatMessage=");
        builder.append(chatMessage);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
