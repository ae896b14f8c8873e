/*
 * Carries the data for finishing a forgotten-password flow online: the verification answer, the
 * new password, the user, casino name, session token and email. It can be built empty and filled
 * by the setters, or built in one step by the seven-argument constructor, which also sets the
 * correlation id. Either way, the fixed message id reaches the correlation-id base class first.
 * toString masks the answer, password, token and email in its text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IValidateOnlineForgotPasswordSessionRequest;

public class UMSGW_ValidateOnlineForgotPasswordSessionRequest  extends AbstractCorrelationIdGalaxyRequest implements IValidateOnlineForgotPasswordSessionRequest {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSValidateOnlineForgotPasswordSessionRequest.getId();


	/** Constructor */
	public UMSGW_ValidateOnlineForgotPasswordSessionRequest(){
		// Leaves every field null; callers fill them through the setters.
		super(ID);
	}

	/**
	 * Declared after the no-argument constructor but with no initialisers, so their place in the
	 * file does not change what construction does.
	 */
	private String verificationAnswer;
	private String newPassword;
	private String userName;
	private String casinoName;
	private String sessionToken;
	private String email;

	/** Constructor; the correlation id is kept as its text. */
	public UMSGW_ValidateOnlineForgotPasswordSessionRequest(Integer correlationId, String verificationAnswer,
                                                            String newPassword, String userName, String casinoName, String sessionToken, String email) {
		super(ID);
		// setCorrelationId takes text, so the Integer becomes its decimal string: 42 becomes "42".
		// A null id is passed on as null rather than calling toString on it.
		setCorrelationId(correlationId != null ? correlationId.toString() : null);

		// The remaining arguments are stored as given, null included, and none of them is checked
		// here.
		this.verificationAnswer = verificationAnswer;
		this.newPassword = newPassword;
		this.userName = userName;
		this.casinoName = casinoName;
		this.sessionToken = sessionToken;
		this.email = email;
	}


	/**
	 * Get casinoName
	 * @return casinoName
	 */
	@Override
	public java.lang.String getCasinoName() {
		return this.casinoName;
	}

	/**
	 * Get eMail
	 * @return eMail
	 */
	@Override
	public String getEmail() {
		return this.email;
	}

	/**
	 * Get newPassword
	 * @return newPassword
	 */
	@Override
	public java.lang.String getNewPassword() {
		return this.newPassword;
	}

	/**
	* Get sessionToken
	* @return sessionToken
	*/
	@Override
	public java.lang.String getSessionToken() {
		return this.sessionToken;
	}

	/**
	 * Get userName
	 * @return userName
	 */
	@Override
	public java.lang.String getUserName() {
		return this.userName;
	}

	/**
	 * Get verificationAnswer
	 * @return verificationAnswer
	 */
	@Override
	public java.lang.String getVerificationAnswer() {
		return this.verificationAnswer;
	}


	/**
	 * Set casinoName
	 * @param casinoName
	 */
	public void setCasinoName(final java.lang.String casinoName) {
		this.casinoName = casinoName;
	}

	/**
	 * Set email
	 * @param email
	 */
	public void setEmail(final String email) {
		this.email = email;
	}

	/**
	 * Set newPassword
	 * @param newPassword
	 */
	public void setNewPassword(final java.lang.String newPassword) {
		this.newPassword = newPassword;
	}

	/**
	 * Set sessionToken
	 * @param sessionToken
	 */
	public void setSessionToken(final java.lang.String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * Set userName
	 * @param userName
	 */
	public void setUserName(final java.lang.String userName) {
		this.userName = userName;
	}

	/**
	 * Set verificationAnswer
	 * @param verificationAnswer
	 */
	public void setVerificationAnswer(final java.lang.String verificationAnswer) {
		this.verificationAnswer = verificationAnswer;
	}

	/**
	 * toString() 
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("ValidateOnlineForgotPasswordSessionRequest [verificationAnswer=");
		// verificationAnswer, newPassword and email go through full masking, and sessionToken only
		// through partial masking. userName and casinoName print as stored.
		builder.append(SecurityUtils.getMaskedValue(this.verificationAnswer));
		builder.append(", newPassword=");
		builder.append(SecurityUtils.getMaskedValue(this.newPassword));
		builder.append(", userName=");
		builder.append(this.userName);
		builder.append(", casinoName=");
		builder.append(this.casinoName);
		builder.append(", sessionToken=");
		builder.append(SecurityUtils.getMaskedPartiallyValue(this.sessionToken));
		builder.append(", email=");
		builder.append(SecurityUtils.getMaskedValue(this.email));
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
