package com.bralevo.system.gateway.security.authentication.messages.galaxy;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Class which should be used as a parent for a set of Galaxy message requests, which should contain correlationId attribute
 */
public abstract class AbstractCorrelationIdGalaxyRequest extends RequestMessage implements IGalaxyRequest {

    /**
     * Stays null when the one-argument constructor is used, until setErrorLevel is called.
     */
    private Integer errorLevel;
    /**
     * Never set by either constructor, so it is null until setCorrelationId is called.
     */
    private String correlationId;

    /**
     * Leaves both errorLevel and correlationId null; only the message id is passed up to
     * RequestMessage.
     */
    public AbstractCorrelationIdGalaxyRequest(Integer messageId) {
        super(messageId);
    }

    @Override
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Sets errorLevel at construction but still leaves correlationId null, so callers that need
     * one must call setCorrelationId separately.
     */
    public AbstractCorrelationIdGalaxyRequest(Integer messageId, Integer errorLevel) {
        super(messageId);
        this.errorLevel = errorLevel;
    }

    @Override
    public Integer getErrorLevel() {
        return errorLevel;
    }

    /**
     * @param correlationId to set
     */
    @Override
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * @param errorLevel to set
     */
    @Override
    public void setErrorLevel(Integer errorLevel) {
        this.errorLevel = errorLevel;
    }

    @Override
    public String toString() {
        // Wraps the parent's text in its own brackets, so subclasses that call super.toString()
        // get nested brackets, one level per class in the chain.
        return "AbstractCorrelationIdGalaxyRequest [errorLevel=" + errorLevel + ", correlationId=" + correlationId
                + ", [" + super.toString() + "]" + "]";
    }

}
