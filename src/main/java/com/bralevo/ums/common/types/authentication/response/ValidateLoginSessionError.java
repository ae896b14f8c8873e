/*
 * Error response for login session validation that holds data for up to three session checks:
 * geolocation, birthdate and two-factor, each in its own info object and null when absent. Code
 * and description handling is inherited from OGPBaseUmsgwError and is reached through the
 * two-argument constructor. The no-argument constructor leaves all three checks null for the
 * setters to fill. The same three-field layout and toString format appear in
 * ValidateLoginSessionInfo in this package.
 */
package com.bralevo.ums.common.types.authentication.response;

public class ValidateLoginSessionError extends OGPBaseUmsgwError {

	/**
	 * Explicit id keeps the serialized form stable; change it only when the fields change
	 * incompatibly.
	 */
	private static final long serialVersionUID = 8008028443050955277L;
	
	/** session validation by geolocation */
	public SessionValidationByGeolocationInfo sessionValidationByGeolocation;
	
	/** session validation by birthdate */
	public SessionValidationByBirthdateInfo sessionValidationByBirthdate;
	
	/** session validation by 2 FA */
	public SessionValidationBy2faInfo sessionValidationBy2fa;

	/**
	 * Instantiates a new validate login session error.
	 */
	public ValidateLoginSessionError() {
		
		super();
	}

	
	public SessionValidationBy2faInfo getSessionValidationBy2fa() {
		return sessionValidationBy2fa;
	}

   
	public SessionValidationByBirthdateInfo getSessionValidationByBirthdate() {
		return sessionValidationByBirthdate;
	}

	
	public SessionValidationByGeolocationInfo getSessionValidationByGeolocation() {
		return sessionValidationByGeolocation;
	}
	
	
	public void setSessionValidationBy2fa(SessionValidationBy2faInfo sessionValidationBy2fa) {
		this.sessionValidationBy2fa = sessionValidationBy2fa;
	}


	public void setSessionValidationByBirthdate(SessionValidationByBirthdateInfo sessionValidationByBirthdate) {
		this.sessionValidationByBirthdate = sessionValidationByBirthdate;
	}


	public void setSessionValidationByGeolocation(SessionValidationByGeolocationInfo sessionValidationByGeolocation) {
		this.sessionValidationByGeolocation = sessionValidationByGeolocation;
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		builder.append("ValidateLoginSessionError [");
		builder.append("sessionValidationByGeolocation=").append(sessionValidationByGeolocation).append(", sessionValidationByBirthdate=").append(sessionValidationByBirthdate);
		builder.append(", sessionValidationBy2fa=").append(sessionValidationBy2fa);
	      builder.append(", ");
      // The parent's toString output follows a comma inside the same brackets, after the three
      // checks, each of which prints as "null" when unset.
      builder.append(super.toString());
     
		builder.append("]");
		
		return builder.toString();
	}


    public ValidateLoginSessionError(int code, String description) {
        super(code, description);
    }
}
