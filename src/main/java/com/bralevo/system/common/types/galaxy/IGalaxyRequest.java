/*
 * Lets a back-office request carry a correlation id and an error level, both readable and
 * writable.
 */
package com.bralevo.system.common.types.galaxy;

/**
 * A request handled by the back office: it carries a correlation id to match its reply and the
 * error level the caller asks for.
 */
public interface IGalaxyRequest {

	String getCorrelationId();

	void setCorrelationId(String correlationId);

	Integer getErrorLevel();

	void setErrorLevel(Integer errorLevel);
}
