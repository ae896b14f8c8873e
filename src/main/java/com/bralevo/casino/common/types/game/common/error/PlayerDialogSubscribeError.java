/*
 * Extends BaseError with a correlation id. Its toString prints the id first, then BaseError's own
 * text, and closes the brace through ErrorStringAppender.
 */
package com.bralevo.casino.common.types.game.common.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.system.common.types.api.error.BaseError;

public class PlayerDialogSubscribeError extends BaseError {
    private String correlationId;

    /**
     * With no arguments the reason defaults to 0.
     */
    public PlayerDialogSubscribeError() {
        super(0);
    }

    public PlayerDialogSubscribeError(int reason) {
        super(reason);
    }

    /**
     * Takes category before code but passes code first to BaseError, so callers must use this
     * order: category, code, message.
     */
    public PlayerDialogSubscribeError(int category, int code, String message) {
        super(code, category, message);
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        StringBuilder builder = new StringBuilder("PlayerDialogSubscribeError");
        builder.append("{");
        builder.append("correlationId=");
        builder.append(correlationId);
        builder.append(", ");
        // Appends BaseError's text after the open brace and the id, then adds the closing brace.
        return ErrorStringAppender.appendAndClose(builder, super.toString(), '}');
    }
}
