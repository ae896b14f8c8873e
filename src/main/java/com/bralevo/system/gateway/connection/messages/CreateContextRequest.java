/*
 * Request message for creating a context under a named casino. It fixes its message id from
 * MessagesEnum and inherits its correlation-id handling from AbstractCorrelationIdRequest.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.system.common.types.api.connection.ICreateContextRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.AbstractCorrelationIdRequest;

/**
 * CreateContextRequest
 */
public class CreateContextRequest extends AbstractCorrelationIdRequest implements ICreateContextRequest {
	private static final long serialVersionUID = -4021281582673461806L;
	/**
	 * Resolved once when the class loads, then passed to the superclass by every instance.
	 */
	public static final int ID = MessagesEnum.SystemCreateContextRequest.getId();
	/**
	 * Null until setCasinoName is called; no constructor sets it.
	 */
	private String casinoName;

	public CreateContextRequest() {
		super(ID);
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Nests the parent's text, which itself nests RequestMessage's text, giving three bracket
		// levels.
		return "CreateContextRequest [casinoName=" + casinoName + ", [" + super.toString() + "]]";
	}

}
