/*
 * Gives response payloads a mutable correlation id for matching replies to requests, and a
 * toString that subclasses can embed.
 */
package com.bralevo.system.common.types.api;

import com.bralevo.core.common.types.api.IInfo;

/**
 * Base of the response payloads that carry the correlation id of the request they answer.
 */
public abstract class AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	protected String correlationId;

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public String toString() {
		// Prints only the correlation id; subclasses wrap this text in their own.
		return "AbstractCorrelationIdInfo [correlationId=" + correlationId + "]";
	}
}
