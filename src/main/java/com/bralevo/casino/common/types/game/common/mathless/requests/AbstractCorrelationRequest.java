/*
 * Base for game requests whose correlation id defaults to the text of their request id. The id is
 * returned through ICorrelationRequest and can be changed by the setter.
 */
package com.bralevo.casino.common.types.game.common.mathless.requests;

import com.bralevo.casino.common.types.game.requests.ICorrelationRequest;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

public abstract class AbstractCorrelationRequest extends AbstractGameRequest implements ICorrelationRequest {

    private String correlationId = "0";

    public AbstractCorrelationRequest(Integer requestId) {
        super(requestId);
        // This replaces the "0" from the field initializer, which runs before this body. For
        // requestId 42 the id becomes "42". A null requestId gives "null", because
        // String.valueOf(Object) is chosen without unboxing.
        this.correlationId = String.valueOf(requestId);
    }

    @Override
    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AbstractCorrelationRequest{");
        sb.append("correlationId=\'").append(correlationId).append('\'');
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
