/*
 * Holds the casino name, user name, verification code and email of a mobile-phone verification
 * request, and the no-arg constructor tags it with its MessagesEnum id. Fields are set one at a
 * time through setters and read through the interface getters. Nothing is checked or converted
 * along the way.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IVerifyMobilePhoneRequest;

public class UMSGW_VerifyMobilePhoneRequest
extends AbstractCorrelationIdGalaxyRequest
implements IVerifyMobilePhoneRequest {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This id is shared by all instances, and the base class receives it in the constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSVerifyMobilePhoneRequest.getId();

	private String casinoName;

	private String userName;
	
	private String code;

	private String email;

	public UMSGW_VerifyMobilePhoneRequest() {
		super(ID);
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@SuppressWarnings("unused")
	public void setCasinoName(final String casinoName) {
		this.casinoName = casinoName;
	}

	@SuppressWarnings("unused")
	public void setCode(final String code) {
		this.code = code;
	}

	@SuppressWarnings("unused")
	public void setEmail(final String email) {
		this.email = email;
	}

	@SuppressWarnings("unused")
	public void setUserName(final String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// The prefix is the full class name, and each field is appended as it stands. The base
		// class text follows in a nested bracket pair.
		return new StringBuilder().append("UMSGW_VerifyMobilePhoneRequest [")
				.append("casinoName=")
				.append(casinoName)
				.append(", userName=")
				.append(userName)
				.append(", code=")
				.append(code)
				.append(", email=")
				.append(email)
				.append(", [")
				.append(super.toString())
				.append("]")
				.append("]").toString();
	}
}
