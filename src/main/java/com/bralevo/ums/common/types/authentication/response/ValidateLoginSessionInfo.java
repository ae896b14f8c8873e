/*
 * Response data for validating a login request, holding up to three session checks: geolocation,
 * birthdate and two-factor. Each sits in a public field with a matching getter and setter that do
 * no checking, so any of them may be null. It extends ValidationDataInfo and implements
 * ISessionValidationDataInfo, as TermsAndCondsNotificationInfo does, so it can be used wherever
 * that validation data type is expected. Its fields and toString layout match
 * ValidateLoginSessionError.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.system.common.types.api.security.authentication.ISessionValidationDataInfo;
import com.bralevo.system.common.types.api.security.authentication.ValidationDataInfo;

/**
 * Response information. Contains the information needed to validate login request.
 * 
 */
public class ValidateLoginSessionInfo extends ValidationDataInfo implements ISessionValidationDataInfo {

	/**
	 * Fixed id so serialized instances remain readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 3335423698089642143L;

	/** session validation by geolocation */
	public SessionValidationByGeolocationInfo sessionValidationByGeolocation;
	
	/** session validation by birthdate */
	public SessionValidationByBirthdateInfo sessionValidationByBirthdate;
	
	/** session validation by 2 FA */
	public SessionValidationBy2faInfo sessionValidationBy2fa;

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
		builder.append("ValidateLoginSessionInfo [");
		// Each check is appended through its own toString, or as "null" when unset, and the
		// parent's output follows inside the same brackets.
		builder.append("sessionValidationByGeolocation=").append(sessionValidationByGeolocation).append(", sessionValidationByBirthdate=").append(sessionValidationByBirthdate);
		builder.append(", sessionValidationBy2fa=").append(sessionValidationBy2fa);
	      builder.append(", ");
      builder.append(super.toString());
     
		builder.append("]");
		
		return builder.toString();
	}
}
