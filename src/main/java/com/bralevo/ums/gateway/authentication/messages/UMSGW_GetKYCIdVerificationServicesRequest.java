/*
 * Request for KYC identity verification services that adds no data to the correlation-id base
 * request. The constructor sets the message ID from MessagesEnum, and toString wraps the parent's
 * text with the class name.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetKYCIdVerificationServicesRequest;

public class UMSGW_GetKYCIdVerificationServicesRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetKYCIdVerificationServicesRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetKYCIdVerificationServicesRequest.getId();

	public UMSGW_GetKYCIdVerificationServicesRequest() {
		super(ID);
	}

	@Override
	public String toString() {
		return "UMSGW_GetKYCIdVerificationServicesRequest [" + super.toString() + "]" + "]";
	}
}
