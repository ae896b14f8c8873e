/*
 * Request to join an existing context by its id, optionally with a last known number. It carries a
 * fixed message id from MessagesEnum and inherits a correlation id.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.system.common.types.api.connection.IJoinContextRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.AbstractCorrelationIdRequest;

/**
 * JoinContextRequest
 */
public class JoinContextRequest extends AbstractCorrelationIdRequest implements IJoinContextRequest {
	private static final long serialVersionUID = -4021281582673461808L;
	public static final int ID = MessagesEnum.SystemJoinContextRequest.getId();
	private String contextId;
	/**
	 * Boxed and null by default, so "not supplied" stays distinct from 0.
	 */
	private Integer lastKnownNumber = null;


	public JoinContextRequest() {
		super(ID);
	}

	@Override
	public String getContextId() {
		return contextId;
	}
	
	@Override
	public Integer getLastKnownNumber() {
		return lastKnownNumber;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setLastKnownNumber(Integer lastKnownNumber) {
		this.lastKnownNumber = lastKnownNumber;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints contextId and the parent's text only; lastKnownNumber does not appear in the
		// output.
		return "JoinContextRequest [contextId=" + contextId + ", [" + super.toString() + "]]";
	}

}
