package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * Response to starting a document upload. Every field is a plain string that stays null until its
 * setter is called.
 */
public class InitiateDocumentUploadInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as given; nothing here checks its format or expiry.
	 */
	private String accessToken;

	private String nationality;

	private String redirectURL;

	private String reference;

	private String sessionId;

	private String uploadCode;

	/**
	 * Gets the accessToken
	 * 
	 * @return accessToken
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * Gets the nationality
	 * 
	 * @return nationality
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * Gets the redirectURL
	 * 
	 * @return redirectURL
	 */
	public String getRedirectURL() {
		return redirectURL;
	}

	/**
	 * Gets the reference
	 * 
	 * @return reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Gets the sessionId
	 * 
	 * @return sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Gets the uploadCode
	 * 
	 * @return uploadCode
	 */
	public String getUploadCode() {
		return uploadCode;
	}

	/**
	 * Sets the accessToken
	 * 
	 * @param accessToken
	 *            The accessToken to set
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * Sets the nationality
	 * 
	 * @param nationality
	 *            The nationality to set
	 */
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	/**
	 * Sets the redirectURL
	 * 
	 * @param redirectURL
	 *            The redirectURL to set
	 */
	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}

	/**
	 * Sets the reference
	 * 
	 * @param reference
	 *            The reference to set
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * Sets the sessionId
	 * 
	 * @param sessionId
	 *            The sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Sets the uploadCode
	 * 
	 * @param uploadCode
	 *            The uploadCode to set
	 */
	public void setUploadCode(String uploadCode) {
		this.uploadCode = uploadCode;
	}

	@Override
	public String toString() {
		// The order of fields in this text differs from the order of the declarations. Anything
		// that parses these logs depends on this order.
		StringBuilder builder = new StringBuilder("InitiateDocumentUploadInfo [redirectURL=");
		builder.append(redirectURL);
		builder.append(", reference=");
		builder.append(reference);
		builder.append(", sessionId=");
		builder.append(sessionId);
		builder.append(", uploadCode=");
		builder.append(uploadCode);
		builder.append(", accessToken=");
		// The access token is masked, so the text shows only whether one is set.
		builder.append(accessToken == null ? null : "****");
		builder.append(", nationality=");
		builder.append(nationality);
		builder.append(", [");
		// The parent's text closes with its own bracket before the outer bracket closes.
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
