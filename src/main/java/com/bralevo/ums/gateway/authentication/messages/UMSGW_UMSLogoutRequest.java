/*
 * Carries a logout request: whether all of the user's sessions should end, a reason text, and a
 * behaviour value kept out of the user-facing JSON. The constructor hands the fixed logout message
 * id to the correlation-id base class, and the setters fill the fields afterwards.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ILogoutRequest;

public class UMSGW_UMSLogoutRequest  extends AbstractCorrelationIdGalaxyRequest implements ILogoutRequest {

	/** Serial */
	private static final long serialVersionUID = -2302572877836996279L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSLogoutRequest.getId();

	/** Excluded from the user-facing JSON. */
	@UserExclude
	private java.lang.String behaviour;

	/** The allSessions */
	private java.lang.Boolean allSessions;

	private java.lang.String logoutReason;
	
	/** Constructor */
	public UMSGW_UMSLogoutRequest(){
		super(ID);
	}

	/**
	 * Get allSessions
	 * @return allSessions
	 */
	@Override
	public java.lang.Boolean getAllSessions() {
		// Returns null when the flag was never set, so callers must tell that apart from false.
		return this.allSessions;
	}

	/**
	 * 	 getLogoutReason 
	 * @see com.bralevo.ums.common.types.authentication.request.ILogoutRequest#getLogoutReason()
	 */
	@Override
	public java.lang.String getLogoutReason() {
		return logoutReason;
	}

	/**
	 * Set allSessions
	 * @param allSessions
	 */
	public void setAllSessions(final java.lang.Boolean allSessions) {
		this.allSessions = allSessions;
	}

	/**
	 * getBehaviour 
	 * @see com.bralevo.ums.common.types.authentication.request.ILogoutRequest#getBehaviour()
	 */
	@Override
	public String getBehaviour() {
		return this.behaviour;
	}
	
	/**
	 * Unlike the other setters, this one is declared by ILogoutRequest, so code that holds only
	 * the interface can replace the behaviour value.
	 */
	@Override
	public void setBehaviour(String behaviour) {
		this.behaviour = behaviour;
	}

	/**
	 * Set logoutReason
	 * @param logoutReason
	 */
	public void setLogoutReason(java.lang.String logoutReason) {
		this.logoutReason = logoutReason;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Prints behaviour as well, so it appears in this text even though it is excluded from the
		// user-facing JSON. Any unset field prints as null.
		builder.append("UMSLogoutRequest [allSessions=");
		builder.append(this.allSessions);
		builder.append(", logoutReason=");
		builder.append(this.logoutReason);
		builder.append(", behaviour=");
		builder.append(this.behaviour);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
