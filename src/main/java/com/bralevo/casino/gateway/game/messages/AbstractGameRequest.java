/*
 * Base for game-window requests: it stores a window id alongside the message code kept by
 * RequestMessage.
 */
package com.bralevo.casino.gateway.game.messages;

import com.bralevo.casino.common.types.game.requests.IGameRequest;
import com.bralevo.core.messages.api.RequestMessage;

public abstract class AbstractGameRequest extends RequestMessage implements IGameRequest {
    private static final long serialVersionUID = 2727524950677572873L;

    /**
     * Defaults to "0", so a request whose window id is never set still reports one. setWindowId
     * can replace it with any value, null included.
     */
    private String windowId = "0";

    public AbstractGameRequest(Integer messageCode) {
        super(messageCode);
    }

    @Override
    public String getWindowId() {
        return windowId;
    }

    public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractGameRequest [windowId=");
        builder.append(windowId);
        builder.append(", ");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
