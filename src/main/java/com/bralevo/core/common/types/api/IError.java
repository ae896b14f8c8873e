/*
 * Both fields have setters, so an error object can be filled field by field after it is built.
 */
package com.bralevo.core.common.types.api;

import java.io.Serializable;

/**
 * Error payload: a numeric code and a text message.
 */
public interface IError extends Serializable {

	int getErrorCode();

	String getMessage();

	void setErrorCode(int errorCode);

	void setMessage(String message);
}
