/*
 * A message with no fields of its own, like the limits-info request: the no-arg constructor passes
 * the MessagesEnum id to the correlation-id HTTP request base, which holds all its data.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.ums.common.types.responsiblegaming.request.IGetSelfExclusionRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.http.AbstractCorrelationIdHttpRequest;

public class CASHIER_GetSelfExclusionRequest extends AbstractCorrelationIdHttpRequest implements IGetSelfExclusionRequest{

	
	public final static Integer ID = MessagesEnum.CASHIER_UMSGetSelfExclusionRequest.getId();
	
	private static final long serialVersionUID = 5980469756540393350L;

	public CASHIER_GetSelfExclusionRequest() {
		super(ID);
	}
	
	 @Override
	    public String toString() {
	    	// The text is only the label plus the base class's own toString output.
	    	StringBuilder sb = new StringBuilder("GetSelfExclusionRequest [");
	    	sb.append(super.toString()).append("]");
	    	sb.append("]");
	        return sb.toString();
	    }
}
