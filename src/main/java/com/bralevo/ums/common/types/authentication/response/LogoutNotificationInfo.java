/*
 * Notifies that a session has logged out by carrying its session token, plus a message id and
 * reply-to address for the notification. It implements INotification directly and has no
 * correlation base class.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.core.common.types.api.SecurityUtils;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.INotification;

import java.util.Arrays;

public class LogoutNotificationInfo implements IInfo, INotification {

	private static final long serialVersionUID = -5829930123869083827L;

	/**
	 * Marked UserExclude, as is replyToAddress; sessionToken has no such mark.
	 */
	@UserExclude
	private Long galaxyMessageId;

	@UserExclude
	private byte[] replyToAddress;

	private String sessionToken;

	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}

	public byte[] getReplyToAddress() {
		return replyToAddress;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}

	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	@Override
	public String toString() {
		// The token is masked through SecurityUtils, and the byte array goes through
		// Arrays.toString, so {1, 2} prints as "[1, 2]" and null prints as "null".
		StringBuilder toStringBuilder = new StringBuilder("LogoutNotificationInfo [sessionToken=").
			append(SecurityUtils.getMaskedPartiallyValue(sessionToken)).
			append(", replyToAddress=").
			append(Arrays.toString(replyToAddress)).
			append(", galaxyMessageId=");
		return toStringBuilder.append(galaxyMessageId).append("]").toString();
	}

	public LogoutNotificationInfo() {
	}

	/**
	 * Sets only the token; galaxyMessageId and replyToAddress stay null until their setters are
	 * called.
	 */
	public LogoutNotificationInfo(String sessionToken) {
		this.sessionToken = sessionToken;
	}
}
