/*
 * Holds a client IP address paired with a correlation id as an IInfo value. It is filled through
 * setters and read back through getters, and toString gives a one-line dump for logging.
 */
package com.bralevo.ums.common.types.clientconfig;

import com.bralevo.core.common.types.api.IInfo;

public class GetClientIpInfo implements IInfo {
	private static final long serialVersionUID = 1L;
	

	private String correlationId;
	private String clientIp;
	
	public String getClientIp() {
		return clientIp;
	}
	public String getCorrelationId() {
		return correlationId;
	}
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	
	@Override
	public String toString() {
		// Prints clientIp before correlationId, and a null field appears as the text null.
		StringBuilder builder = new StringBuilder();
		builder.append("GetClientIpInfo [clientIp=");
		builder.append(clientIp);
		builder.append(", correlationId=");
		builder.append(correlationId);
		builder.append("]");
		return builder.toString();
	}
	
}
