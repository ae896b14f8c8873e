/*
 * Base for requests that carry a correlation id. Each subclass supplies its message id, which is
 * passed unchanged to RequestMessage.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;

/**
 * AbstractCorrelationIdRequest
 */
public abstract class AbstractCorrelationIdRequest extends RequestMessage {
	/**
	 * Null until setCorrelationId is called; the constructor does not set it.
	 */
	private String correlationId;

	/**
	 * Subclasses pass an int ID, which is autoboxed to Integer here.
	 */
	public AbstractCorrelationIdRequest(Integer messageId) {
		super(messageId);
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AbstractCorrelationIdRequest [correlationId=" + correlationId + ", [" + super.toString() + "]]";
	}

}
