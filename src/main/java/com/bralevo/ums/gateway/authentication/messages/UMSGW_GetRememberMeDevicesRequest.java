/*
 * Request message for fetching remember-me devices, carrying one status string that the request
 * interface reads through getStatus. The no-argument constructor passes the message id from the
 * shared enum to the correlation-id base class, so an instance starts empty and gets its status
 * from setStatus.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetRememberMeDevicesRequest;

public class UMSGW_GetRememberMeDevicesRequest extends AbstractCorrelationIdGalaxyRequest implements IGetRememberMeDevicesRequest {

	private static final long serialVersionUID = 2215730535743112660L;
	public static final Integer ID = MessagesEnum.UMSGW_GetRememberMeDevicesRequest.getId();

	private String status;

	/**
	 * Instantiates a new UMSGW _ get remember me devices request.
	 */
	public UMSGW_GetRememberMeDevicesRequest() {
		super(ID);
	}


	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	@Override
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		// Status prints unmasked, and the base class's own toString text follows it, nested in
		// brackets.
		builder.append("UMSGW_GetRememberMeDevicesRequest [status=").append(status).append(", [")
				.append(super.toString()).append("]]");
		return builder.toString();
	}
}
