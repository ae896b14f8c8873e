/*
 * Request message carrying one optional count. Callers set it through setCount and consumers read
 * it through the IGetPlayerTimeoutRequest getter. The constructor passes the ID from the
 * MessagesEnum entry UMSGW_UMSGetPlayerTimeoutRequest to the superclass.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerTimeoutRequest;

public class UMSGW_GetPlayerTimeoutRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerTimeoutRequest{
	
	private static final long serialVersionUID = 4568762038207478503L;
	
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTimeoutRequest.getId();
	
	/**
	 * Boxed, so it stays null until setCount is called, and getCount then returns null.
	 */
	private Integer count;

	public UMSGW_GetPlayerTimeoutRequest() {
		super(ID);
	}
	
	@Override
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// With count 3, the output is GetPlayerTimeoutRequest [count=3, [superclass text]].
		StringBuilder builder = new StringBuilder();
		builder.append("GetPlayerTimeoutRequest [count=");
		builder.append(count);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
