/*
 * Request message that adds a single event-type string to the correlation-id base request; it is
 * created empty and filled through setEventType.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.ICheckFraudRequest;

public class UMSGW_CheckFraudRequest extends AbstractCorrelationIdGalaxyRequest implements ICheckFraudRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_CheckFraudRequest.getId();

	private String eventType;

	public UMSGW_CheckFraudRequest() {
		// Passes the class-wide ID, which is looked up from MessagesEnum once when the class is
		// initialised, so every instance hands the parent the same message id.
		super(ID);
	}

	@Override
	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	@Override
	public String toString() {
		return "UMSGW_CheckFraudRequest " + "[eventType=" + eventType + ", [" + super.toString() + "]" + "]";
	}

}
