/*
 * Represents a client-IP lookup request whose only own data is a correlation id. The no-argument
 * constructor passes the MessagesEnum type id to RequestMessage, setCorrelationId stores the id,
 * and getCorrelationId returns it through IGetClientIpRequest; it stays null until set.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.clientconfig.IGetClientIpRequest;

/*
 * 	Request message for getting the client IP via the OAPI gateway
*/
public class OAPIGW_GetClientIpRequest extends RequestMessage implements IGetClientIpRequest {
	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.OAPIGW_GetClientIpRequest.getId();
	
	private String correlationId;
	
	public OAPIGW_GetClientIpRequest() {
		super(ID);
	}

	@Override
	public String getCorrelationId() {
		return correlationId;
	}
	/**
	 * @param correlationId the correlationId to set
	 */
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// For correlationId "c1" the result is "OAPIGW_GetClientIpRequest [correlationId=c1,
		// [<superclass text>]]"; an unset id prints as "null".
		sb.append("OAPIGW_GetClientIpRequest [correlationId=").append(correlationId).append(", ");
		sb.append("[").append(super.toString()).append("]");
		sb.append("]");
		return sb.toString();
	}
}
