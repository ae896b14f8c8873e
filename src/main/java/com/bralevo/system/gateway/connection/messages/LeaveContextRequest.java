/*
 * Request with no fields of its own and a fixed message id from MessagesEnum. Only the inherited
 * correlation id differs between instances.
 */
package com.bralevo.system.gateway.connection.messages;

import com.bralevo.system.common.types.api.connection.ILeaveContextRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.AbstractCorrelationIdRequest;

/**
 * LeaveContextRequest
 */
public class LeaveContextRequest extends AbstractCorrelationIdRequest implements ILeaveContextRequest {
	private static final long serialVersionUID = -4021281582673461807L;
	public static final int ID = MessagesEnum.SystemLeaveContextRequest.getId();

	public LeaveContextRequest() {
		super(ID);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Since no own fields are printed, the output has the form "LeaveContextRequest [,
		// [<parent text>]]".
		return "LeaveContextRequest [" + ", [" + super.toString() + "]]";
	}

}
