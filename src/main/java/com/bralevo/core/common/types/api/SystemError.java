/*
 * Mutable error value holding a numeric code and an optional message.
 */
package com.bralevo.core.common.types.api;

public class SystemError implements IError {
	
	/**
	 * Code starts at 0 and message at null when the no-argument or code-only constructor is used.
	 */
	private int errorCode = 0;
	private String message;
	
	public SystemError() {
		super();
	}
	
	public SystemError(int errorCode) {
		this.errorCode = errorCode;
	}

	public SystemError(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	@Override
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}
	
	@Override
	public String toString() {
		return "SystemError [errorCode=" + errorCode + ", message=" + message
				+ "]";
	}
}
