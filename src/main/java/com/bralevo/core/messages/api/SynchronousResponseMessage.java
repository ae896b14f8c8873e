/*
 * Response base class adding a correlation id, the counterpart of the request-side field.
 */
package com.bralevo.core.messages.api;

public abstract class SynchronousResponseMessage extends ResponseMessage {
	
	private static final long serialVersionUID = -2525523499295916523L;
	
	/**
	 * Starts null; only setCorrelationId assigns it.
	 */
	private String correlationId;
	
	public SynchronousResponseMessage(Integer id) {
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
		return "SynchronousResponseMessage [correlationId=" + correlationId
				+ ", " + super.toString() + "]";
	}
	
}
