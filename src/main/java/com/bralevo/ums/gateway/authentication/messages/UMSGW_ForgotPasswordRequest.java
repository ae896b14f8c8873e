/*
 * Holds the data for a forgotten-password request: user name, birth date, email, casino name, a
 * verification answer, a real-mode flag, a recovery link, a token and notification channels. The
 * six-argument constructor fills the first six, and the link, token and channels stay null until
 * their setters run. The getters satisfy the request interface, and toString builds a text form
 * with the sensitive values masked.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IForgotPasswordRequest;

public class UMSGW_ForgotPasswordRequest extends AbstractCorrelationIdGalaxyRequest implements IForgotPasswordRequest {

	private static final long serialVersionUID = -7814325225985525690L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSForgotPasswordRequest.getId();

	private String userName;
	private String birthDate;
	private String email;
	private String casinoName;
	private String verificationAnswer;
	/**
	 * This is a boxed Boolean, so it has three states: true, false, and null when never set.
	 * Callers that unbox it must handle null.
	 */
	private Boolean realMode;
	/**
	 * Stored as given, with no format check on the link in this class.
	 */
	private String passwordRecoveryDestinationLink;
	private String token;
	/**
	 * Held as a single string, and this class does no splitting or checking of its content.
	 */
	private String notificationChannels;

	/**
	 * Default Constructor
	 */
	public UMSGW_ForgotPasswordRequest() {
		super(ID);
	}

	/**
	 * Each argument is assigned as given with no checks, so null or empty values pass through
	 * unchanged.
	 */
	public UMSGW_ForgotPasswordRequest(String userName, String birthDate, String email, String casinoName,
			String verificationAnswer, Boolean realMode) {
		super(ID);
		this.userName = userName;
		this.birthDate = birthDate;
		this.email = email;
		this.casinoName = casinoName;
		this.verificationAnswer = verificationAnswer;
		this.realMode = realMode;
	}

	@Override
	public String getBirthDate() {
		return birthDate;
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
	public String getNotificationChannels() {
		return notificationChannels;
	}

	@Override
	public String getPasswordRecoveryDestinationLink() {
		return passwordRecoveryDestinationLink;
	}

	@Override
	public Boolean getRealMode() {
		return realMode;
	}

	@Override
	public String getToken() {
		return token;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String getVerificationAnswer() {
		return verificationAnswer;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setNotificationChannels(String notificationChannels) {
		this.notificationChannels = notificationChannels;
	}

	public void setPasswordRecoveryDestinationLink(String passwordRecoveryDestinationLink) {
		this.passwordRecoveryDestinationLink = passwordRecoveryDestinationLink;
	}

	public void setRealMode(Boolean realMode) {
		this.realMode = realMode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVerificationAnswer(String verificationAnswer) {
		this.verificationAnswer = verificationAnswer;
	}

	@Override
	public String toString() {
		// The verification answer and the token go through SecurityUtils.getMaskedPartiallyValue
		// before they are joined in, so the string shows only a masked form of them. Every other
		// field, including email and birth date, is printed as stored, followed by the parent's
		// text in inner brackets.
		return "ForgotPasswordRequest [" + "userName=" + userName + ", birthDate=" + birthDate + ", email=" + email
				+ ", casinoName=" + casinoName + ", verificationAnswer="
				+ SecurityUtils.getMaskedPartiallyValue(verificationAnswer) + ", realMode="
				+ realMode + ", passwordRecoveryDestinationLink=" + passwordRecoveryDestinationLink
				+ ", notificationChannels=" + notificationChannels + ", token="
				+ SecurityUtils.getMaskedPartiallyValue(token) + ", [" + super.toString() + "]" + "]";
	}
}
