/*
 * Abstract base for mathless responses: it adds a free string type tag to the data-carrying
 * DataResponseMessage and exposes that tag through the getter required by ICommonMathlessMessage.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common;

import com.bralevo.casino.common.types.game.common.mathless.ICommonMathlessMessage;
import com.bralevo.core.messages.api.DataResponseMessage;

/**
 * <p>Generic class of all mathless responses.
 */
public abstract class AbstractCommonMathlessResponse<T> extends DataResponseMessage<T> implements ICommonMathlessMessage {

    /**
     * Type of response
     */
    private String _type;

    /**
     * Builds a response with no data argument; the tag is stored as given, null included.
     */
    public AbstractCommonMathlessResponse(Integer id, String _type) {
        super(id);
        this._type = _type;
    }

    /**
     * Passes the request type and the payload to the parent, and keeps the tag here.
     */
    public AbstractCommonMathlessResponse(Integer requestType, String _type, T data) {
        super(requestType, data);
        this._type = _type;
    }

    @Override
    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    /**
     * Prints the tag under the label responseType, then appends the parent's own text.
     */
    @Override
    public String toString() {
        return "AbstractCommonMathlessResponse{" +
                "responseType='" + get_type() + '\'' +
                ", " + super.toString() +
                '}';
    }
}
