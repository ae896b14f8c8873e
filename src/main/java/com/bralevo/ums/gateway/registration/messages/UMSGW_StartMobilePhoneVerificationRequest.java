/*
 * Holds the email and realMode flag of a start-mobile-phone-verification request and tags it with
 * its MessagesEnum id through the base constructor. It has plain getters and setters with no
 * validation, and a toString for logging.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IStartMobilePhoneVerificationRequest;

public class UMSGW_StartMobilePhoneVerificationRequest
extends AbstractCorrelationIdGalaxyRequest
implements IStartMobilePhoneVerificationRequest {

	private static final long serialVersionUID = 1L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartMobilePhoneVerificationRequest.getId();

	private String email;
	/**
	 * This is a boxed Boolean, so it stays null until it is set, and toString then prints "null".
	 */
	private Boolean realMode;

	public UMSGW_StartMobilePhoneVerificationRequest() {
		super(ID);
	}

	@Override
	public String getEmail() {
		return this.email;
	}

	@Override
	public Boolean getRealMode() {
		return this.realMode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setRealMode(Boolean realMode) {
		this.realMode = realMode;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// The base class text is appended inside a nested bracket pair after the object's own
		// fields.
		builder.append("StartMobilePhoneVerificationRequest [")
			.append("email=").append(email).append(", realMode=").append(realMode)
			.append(", [").append(super.toString()).append("]").append("]");

		return builder.toString();
	}

}
