/*
 * Response message that carries a LoginError under a fixed id from MessagesEnum. The error can be
 * passed in at construction or set afterwards through setError.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.common.types.api.TypesUtils;
import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.api.security.authentication.LoginError;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * LoginErrorResponse
 */
public class LoginErrorResponse extends ResponseMessage {
	private static final long serialVersionUID = 2113473235458712025L;
	public static final Integer ID = MessagesEnum.SystemLoginErrorResponse.getId();
	private LoginError error;

	/**
	 * Leaves error null until setError is called.
	 */
	public LoginErrorResponse() {
		super(ID);
	}

	public LoginErrorResponse(LoginError error) {
		super(ID);
		this.error = error;
	}

	public LoginError getError() {
		return error;
	}

	public void setError(LoginError error) {
		this.error = error;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the runtime class name from TypesUtils, then the error and the inherited text.
		return TypesUtils.getClassName(getClass()) + "[error=" + error + ", " + super.toString() + "]";
	}

}
