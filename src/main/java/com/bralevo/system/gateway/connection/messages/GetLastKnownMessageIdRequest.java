/*
 * Request with no fields of its own beyond the correlation id it inherits. Its fixed message id
 * from MessagesEnum is what identifies it.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.system.common.types.api.connection.IGetLastKnownMessageIdRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.AbstractCorrelationIdRequest;

/**
 * GetLastKnownMessageIdRequest
 */
public class GetLastKnownMessageIdRequest extends AbstractCorrelationIdRequest implements IGetLastKnownMessageIdRequest {
	private static final long serialVersionUID = -4021481582673461808L;
	public static final int ID = MessagesEnum.SystemGetLastKnownMessageIdRequest.getId();

	/**
	 * The only constructor, so every instance carries the SystemGetLastKnownMessageIdRequest id.
	 */
	public GetLastKnownMessageIdRequest() {
		super(ID);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "GetLastKnownMessageIdRequest [" + super.toString() + "]";
	}

}
