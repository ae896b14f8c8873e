/*
 * A message with no fields of its own: the constructor hands the id from MessagesEnum to the
 * correlation-id HTTP request base, so all request data lives in that base class.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerLimitsInfoRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;

public class CASHIER_GetPlayerLimitsInfoRequest extends AbstractCorrelationIdHttpRequest implements IGetPlayerLimitsInfoRequest {
	
	private static final long serialVersionUID = 52775637571601539L;
		
	public final static Integer ID = MessagesEnum.CASHIER_UMSGetPlayerLimitsInfoRequest.getId();

	public CASHIER_GetPlayerLimitsInfoRequest(){
		super(ID);
	}

	@Override
	public String getType() {
		// Gives null as the type, whereas the set-limit requests in this package give a fixed tag.
		return null;
	}

	 @Override
	    public String toString() {
	    	StringBuilder sb = new StringBuilder("GetPlayerLimitsInfoRequest [");
	    	sb.append(", [");
	    	sb.append(super.toString()).append("]");
	    	sb.append("]");
	        return sb.toString();
	    }

}
