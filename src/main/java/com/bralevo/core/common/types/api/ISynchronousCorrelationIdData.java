/*
 * Lets a reply be matched to its request through the shared correlation string.
 */
package com.bralevo.core.common.types.api;

/**
 * Data that carries the correlation id of the request it answers.
 */
public interface ISynchronousCorrelationIdData {

	String getCorrelationId();

	void setCorrelationId(String correlationId);
}
