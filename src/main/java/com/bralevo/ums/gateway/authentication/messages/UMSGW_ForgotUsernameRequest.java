/*
 * Request for recovering a forgotten user name, carrying a birth date for verification, an email,
 * a casino name and a token. The three-argument constructor sets all of these except the token,
 * which stays null until setToken is called. The getters expose the values through the request
 * interface.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IForgotUsernameRequest;

public class UMSGW_ForgotUsernameRequest extends AbstractCorrelationIdGalaxyRequest implements IForgotUsernameRequest {

	/**
	 * Explicit serial version: changing it makes previously serialized instances of this class
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -7814325225985525698L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSForgotUsernameRequest.getId();

	/**
	 * Kept as text, and no date parsing or format check happens in this class.
	 */
	private String verificationBirthDate;
	private String email;
	private String casinoName;
	private String token;

	/**
	 * Default Constructor
	 */
	public UMSGW_ForgotUsernameRequest() {
		super(ID);
	}

	public UMSGW_ForgotUsernameRequest(String verificationBirthDate, String email, String casinoName) {
		super(ID);
		this.verificationBirthDate = verificationBirthDate;
		this.email = email;
		this.casinoName = casinoName;
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public String getVerificationBirthDate() {
		return verificationBirthDate;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVerificationBirthDate(String verificationBirthDate) {
		this.verificationBirthDate = verificationBirthDate;
	}

	@Override
	public String toString() {
		// Only the token is masked, through SecurityUtils. The birth date and email appear in
		// full, followed by the parent's text in inner brackets.
		return "ForgotUsernameRequest [verificationBirthDate=" + verificationBirthDate + ", email=" + email
				+ ", casinoName=" + casinoName + ", token=" + SecurityUtils.getMaskedPartiallyValue(token) + ", ["
				+ super.toString() + "]" + "]";
	}

}
