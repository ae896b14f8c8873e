/*
 * Extends IError with the correlation id, the error message and description, and the per-field
 * user errors of a UMS failure, all readable and writable.
 */
package com.bralevo.system.common.types.galaxy;

import com.bralevo.core.common.types.api.IError;

import java.util.List;

/**
 * Error of a UMS request: code, message and description, the errors found in the user's input,
 * and the correlation id of the request.
 */
public interface IOGPUmsError extends IError {

	String getCorrelationId();

	void setCorrelationId(String correlationId);

	String getErrorDescription();

	void setErrorDescription(String errorDescription);

	String getErrorMessage();

	void setErrorMessage(String errorMessage);

	List<UserErrorData> getUserErrors();

	void setUserErrors(List<UserErrorData> userErrors);
}
