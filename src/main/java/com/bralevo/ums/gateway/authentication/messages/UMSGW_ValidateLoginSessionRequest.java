/*
 * Carries the evidence for validating a login session in up to three forms: a geolocation check, a
 * birthdate check and a second-factor token check. Each form is a separate object held in its own
 * field. Any mix of them may be set, since nothing here requires one or stops more than one. The
 * constructor hands the fixed validate-login-session message id to the correlation-id base class,
 * and the setters attach the forms afterwards.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.SessionValidationBy2faToken;
import com.bralevo.ums.common.types.authentication.SessionValidationByBirthdate;
import com.bralevo.ums.common.types.authentication.SessionValidationByGeolocation;
import com.bralevo.ums.common.types.authentication.request.IGeneralValidateLoginSessionRequest;

public class UMSGW_ValidateLoginSessionRequest  extends AbstractCorrelationIdGalaxyRequest implements IGeneralValidateLoginSessionRequest {

	/** The serialVersionUID */
	private static final long serialVersionUID = 1492074785192465175L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSValidateLoginSessionRequest.getId();

	/**
	 * Each of these three stays null until its setter runs. A request may carry only some of them,
	 * so readers should check for null before using a form.
	 */
	private SessionValidationByGeolocation sessionValidationByGeolocation;
	private SessionValidationByBirthdate sessionValidationByBirthdate;
    private SessionValidationBy2faToken sessionValidationBy2faToken;

	/** Constructor */
	public UMSGW_ValidateLoginSessionRequest(){
		// Only the message id is set here; all three validation forms start empty.
		super(ID);
	}


	/**
	 * Get sessionValidationByGeolocation
     *
	 * @return sessionValidationByGeolocation
	 */
	@Override
	public com.bralevo.ums.common.types.authentication.SessionValidationByGeolocation getSessionValidationByGeolocation() {
		return this.sessionValidationByGeolocation;
	}

	/**
	 * Get sessionValidationByBirthdate
     *
	 * @return sessionValidationByBirthdate
	 */
	@Override
	public com.bralevo.ums.common.types.authentication.SessionValidationByBirthdate getSessionValidationByBirthdate() {
		return this.sessionValidationByBirthdate;
	}

    /**
	 * Get sessionValidationBy2faToken
     *
	 * @return sessionValidationBy2faToken
	 */
	@Override
	public com.bralevo.ums.common.types.authentication.SessionValidationBy2faToken getSessionValidationBy2faToken() {
		return this.sessionValidationBy2faToken;
	}

	/**
	 * Set sessionValidationByGeolocation
     *
	 * @param sessionValidationByGeolocation
	 */
	public void setSessionValidationByGeolocation(final com.bralevo.ums.common.types.authentication.SessionValidationByGeolocation sessionValidationByGeolocation) {
		this.sessionValidationByGeolocation = sessionValidationByGeolocation;
	}

	/**
	 * Set sessionValidationByBirthdate
     *
	 * @param sessionValidationByBirthdate
	 */
	public void setSessionValidationByBirthdate(final com.bralevo.ums.common.types.authentication.SessionValidationByBirthdate sessionValidationByBirthdate) {
		this.sessionValidationByBirthdate = sessionValidationByBirthdate;
	}

    /**
	 * Set sessionValidationBy2faToken
     *
	 * @param sessionValidationBy2faToken
	 */
	public void setSessionValidationBy2faToken(final com.bralevo.ums.common.types.authentication.SessionValidationBy2faToken sessionValidationBy2faToken) {
		this.sessionValidationBy2faToken = sessionValidationBy2faToken;
	}

	/**
	 * toString() 
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Nested objects print through their own toString, and these separators have no space
		// after the comma, giving text like ...=null,sessionValidationByBirthdate=...
		builder.append("UMSGW_ValidateLoginSessionRequest [sessionValidationByGeolocation=");
		builder.append(sessionValidationByGeolocation);
		builder.append(",sessionValidationByBirthdate=");
		builder.append(sessionValidationByBirthdate);
		builder.append(",sessionValidationBy2faToken=");
        builder.append(sessionValidationBy2faToken);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
