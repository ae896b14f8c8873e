/*
 * Request for payments user info that declares no fields. The no-arg constructor passes the static
 * ID from MessagesEnum to the base class, and toString puts a label in front of the base class
 * text for logging.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPaymentsUserInfoRequest;

public class UMSGW_GetPaymentsUserInfoRequest
		extends AbstractCorrelationIdGalaxyRequest
		implements IGetPaymentsUserInfoRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPaymentsUserInfoRequest.getId();

	public UMSGW_GetPaymentsUserInfoRequest() {
		super(ID);
	}
	
	@Override
	public String toString() {
		return "GetPaymentsUserInfoRequest"
				+ " [" + super.toString() + "]";
	}
}
