/*
 * Wraps a single password for a password-validation request under its MessagesEnum id. Its
 * toString is built so that the raw password is never appended to the log text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IValidatePasswordRequest;

public class UMSGW_ValidatePasswordRequest
extends AbstractCorrelationIdGalaxyRequest
implements IValidatePasswordRequest {

	private static final long serialVersionUID = 1L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMSValidatePasswordRequest.getId();

	private String password;
	
	public UMSGW_ValidatePasswordRequest() {
		super(ID);
	}
	
	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		// The literal "pass-**" is followed by the result of SecurityUtils.getMaskedValue, so the
		// printed form is "password=pass-**" plus that result.
		return new StringBuilder().append("ValidatePasswordRequest [")
				.append("password=pass-**").append(SecurityUtils.getMaskedValue(password))
				.append(", [").append(super.toString())
				.append("]").append("]")
				.toString();
	}

}
