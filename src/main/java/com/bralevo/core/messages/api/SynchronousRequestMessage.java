/*
 * Request base class adding a correlation id that the caller sets after construction.
 */
package com.bralevo.core.messages.api;

public abstract class SynchronousRequestMessage extends RequestMessage {
	
	private static final long serialVersionUID = -5421934580495685246L;
	
	/**
	 * Starts null; only setCorrelationId assigns it.
	 */
	private String correlationId;
	
	public SynchronousRequestMessage(Integer id) {
		super(id);
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public String toString() {
		// Prints the correlation id and then the parent's text inside the same brackets.
		return "SynchronousRequestMessage [correlationId=" + correlationId
				+ ", " + super.toString() + "]";
	}
	
}
