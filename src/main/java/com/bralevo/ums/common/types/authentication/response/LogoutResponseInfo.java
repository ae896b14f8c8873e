/*
 * Reports which sessions a logout closed, along with a correlation id. It holds that id in its own
 * field rather than inheriting it, and implements only IInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;

import java.util.List;

public class LogoutResponseInfo implements IInfo {

	/**
	 * Marked UserExclude; correlationId carries no such mark.
	 */
	@UserExclude
	private List<String> closedSessions;

	/**
	 * Plain string with no link to AbstractCorrelationIdInfo, so it is set and read only through
	 * the accessors here.
	 */
	private String correlationId;

	public List<String> getClosedSessions() {
		return closedSessions;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setClosedSessions(List<String> closedSessions) {
		this.closedSessions = closedSessions;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	@Override
	public String toString() {
		// Yields "LogoutResponseInfo [closedSessions=[...], correlationId=ID]"; there is no
		// superclass text because the class extends nothing.
		StringBuilder toStringBuilder = new StringBuilder("LogoutResponseInfo [closedSessions=").
			append(closedSessions).
			append(", correlationId=");
		return toStringBuilder.append(correlationId).append("]").toString();
	}
}
