/*
 * Base for game requests that carry a request type string, returned through the
 * ICommonMathlessMessage getter, alongside the request id passed to AbstractGameRequest.
 * Subclasses choose whether the window id held by the parent stays in the request.
 */
package com.bralevo.casino.common.types.game.common.mathless.requests;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.ICommonMathlessMessage;
import com.bralevo.casino.gateway.game.messages.AbstractGameRequest;

/**
 * Base class for common mathless requests.
 */
public abstract class AbstractCommonMathlessRequest extends AbstractGameRequest implements ICommonMathlessMessage {

    private String _type;

    /**
     * Keeps the window id by passing true to the three-argument constructor.
     */
    public AbstractCommonMathlessRequest(Integer requestId, String requestType) {
        this(requestId, requestType, true);
    }

    public AbstractCommonMathlessRequest(Integer requestId, String requestType, boolean sendWindowId) {
        super(requestId);
        this._type = requestType;
        // This runs after super(requestId), so clearing the window id here overrides whatever
        // value the parent constructor set.
        if (!sendWindowId) {
            setWindowId(null);
        }
    }

    @Override
    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("AbstractCommonMathlessRequest{");
        sb.append("requestType=\'").append(get_type()).append('\'');
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
