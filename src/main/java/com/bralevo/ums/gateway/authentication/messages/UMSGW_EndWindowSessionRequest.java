/*
 * Request to end one window session, identified by its string id. It can be built empty and filled
 * later through the setter, or built directly with the id; both constructors pass the same message
 * ID to the parent.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IEndWindowSession;

public class UMSGW_EndWindowSessionRequest extends AbstractCorrelationIdGalaxyRequest implements IEndWindowSession {

	private static final long serialVersionUID = -3172780966685897897L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSEndWindowSessionRequest.getId();

	private String windowSessionId;

	public UMSGW_EndWindowSessionRequest() {
		super(ID);
	}

	/**
	 * Convenience constructor that still calls super(ID) first, as Java requires, before it stores
	 * the id. The no-argument form leaves windowSessionId null until setWindowSessionId runs.
	 */
	public UMSGW_EndWindowSessionRequest(String windowSessionId) {
		super(ID);
		this.windowSessionId = windowSessionId;
	}

	@Override
	public String getWindowSessionId() {
		return windowSessionId;
	}

	public void setWindowSessionId(String windowSessionId) {
		this.windowSessionId = windowSessionId;
	}

	@Override
	public String toString() {
		return "EndWindowSessionRequest [windowSessionId=" + windowSessionId + ", [" + super.toString() + "]" + "]";
	}
}
