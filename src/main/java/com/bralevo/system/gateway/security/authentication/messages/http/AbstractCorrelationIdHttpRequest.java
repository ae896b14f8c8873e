/*
 * Marks HTTP gateway requests that carry correlation ids; it adds no fields, passing the message
 * id to its parent and wrapping the parent's toString text.
 */
package com.bralevo.system.gateway.security.authentication.messages.http;

import com.bralevo.system.gateway.security.authentication.messages.AbstractCorrelationIdRequest;

public abstract class AbstractCorrelationIdHttpRequest extends AbstractCorrelationIdRequest {

    public AbstractCorrelationIdHttpRequest(Integer messageId) {
        super(messageId);
    }

    @Override
    public String toString() {
        return "AbstractCorrelationIdHttpRequest [" + super.toString() + "]";
    }
}
