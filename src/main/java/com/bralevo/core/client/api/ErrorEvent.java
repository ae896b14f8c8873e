/*
 * Response message describing a failure through an optional text and an optional Throwable, either
 * of which may be null; every constructor funnels into the two-argument one, so the fixed ID -102
 * is always passed to ResponseMessage.
 */
package com.bralevo.core.client.api;

import com.bralevo.core.messages.api.ResponseMessage;

public class ErrorEvent extends ResponseMessage {

	public static final int	ID	= -102;

	private static final long serialVersionUID = 3969809192088840180L;

	private String message;
	private Throwable cause;

	public ErrorEvent() {
		this(null, null);
	}

	public ErrorEvent(String message) {
		this(message, null);
	}
	public ErrorEvent(Throwable cause) {
		this(null, cause);
	}
	public ErrorEvent(String message, Throwable cause) {
		super(ID);
		this.message = message;
		this.cause = cause;
	}

	public Throwable getCause() {
		return cause;
	}

	public String getMessage() {
		return message;
	}

	public void setCause(Throwable cause) {
		this.cause = cause;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "ErrorEvent [message=" + message + ", cause=" + cause + ", " + super.toString() + "]";
	}
	
	

}
