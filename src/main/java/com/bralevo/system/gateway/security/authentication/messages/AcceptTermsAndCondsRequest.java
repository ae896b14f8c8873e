/*
 * Request that records acceptance of terms and conditions and carries the version being accepted.
 * Its message id is fixed from MessagesEnum.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * AcceptTermsAndCondsRequest
 */
public class AcceptTermsAndCondsRequest extends RequestMessage {
	private static final long serialVersionUID = 9172947403747354210L;
	public static final Integer ID = MessagesEnum.SystemAcceptTermAndCondsRequest.getId();
	/**
	 * Null until setCurrentTacVersion is called, whichever constructor was used.
	 */
	private String currentTacVersion;

	/**
	 * Builds the same message as the no-argument constructor; the Long argument is neither read
	 * nor stored.
	 */
	public AcceptTermsAndCondsRequest(Long ignored) {
		super(ID);
	}

	public AcceptTermsAndCondsRequest() {
		super(ID);
	}

	public String getCurrentTacVersion() {
		return currentTacVersion;
	}

	public void setCurrentTacVersion(String currentTacVersion) {
		this.currentTacVersion = currentTacVersion;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AcceptTermsAndCondsRequest [currentTacVersion=" + currentTacVersion + ", [" + super.toString() + "]]";
	}

}
