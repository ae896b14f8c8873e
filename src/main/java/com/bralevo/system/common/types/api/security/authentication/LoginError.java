/*
 * Login error payload whose no-argument constructor starts it with the code of ErrorCode.ERR_OK.
 */
package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.system.common.types.api.error.BaseError;
import com.bralevo.system.common.types.api.error.ErrorCode;

/**
 * Error of a failed casino login: the error code and its message.
 */
public class LoginError extends BaseError {

	private static final long serialVersionUID = 1L;

	public LoginError() {
		super(ErrorCode.ERR_OK.getCode());
	}

	@Override
	public String toString() {
		// Wraps the parent's text in the class name.
		return "LoginError [" + super.toString() + "]";
	}
}
