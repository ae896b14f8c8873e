/*
 * Holds one error result: a numeric code, a message, an optional description, a list of per-field
 * UserErrorData entries and a correlation id. The constructors fill the code and message, and
 * optionally the description. The user-error list and the correlation id are only ever set through
 * setters, so they stay null otherwise. The interface's getMessage and setMessage never touch
 * errorMessage, so callers must read the text through getErrorMessage.
 */
package com.bralevo.system.common.types.galaxy;

import java.util.List;

/**
 * The serial-version warning is suppressed, so no serialVersionUID is declared in this class.
 */
@SuppressWarnings("serial")
public class OGPBaseUmsError implements IOGPUmsError {
	private int errorCode;
	private String errorMessage;
	private String errorDescription;
	private List<UserErrorData> userErrors;
	/**
	 * Public, unlike the other fields, so it can be assigned directly as well as through
	 * setCorrelationId.
	 */
	public String correlationId;

	@Override
	public String getCorrelationId() {
		return correlationId;
	}

	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getErrorDescription() {
		return errorDescription;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public List<UserErrorData> getUserErrors() {
		return userErrors;
	}

	@Override
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	@Override
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public void setUserErrors(List<UserErrorData> userErrors) {
		this.userErrors = userErrors;
	}

	@Override
	public String toString() {
		return "OGPBaseUmsError [errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", errorDescription=" + errorDescription + ", userErrors=" + userErrors + ", correlationId=" + correlationId + "]";
	}

	/**
	 * errorDescription is set to null, the same value it would have by default.
	 */
	public OGPBaseUmsError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDescription = null;
	}

	public OGPBaseUmsError(int errorCode, String errorMessage, String errorDescription) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDescription = errorDescription;
	}

	public OGPBaseUmsError() {
	}

	/**
	 * Always returns null; the stored text is read through getErrorMessage instead.
	 */
	@Override
	public String getMessage() {
		return null;
	}

	/**
	 * Discards its argument, so a value passed here never reaches getMessage or errorMessage.
	 */
	@Override
	public void setMessage(String message) {
	}

}
