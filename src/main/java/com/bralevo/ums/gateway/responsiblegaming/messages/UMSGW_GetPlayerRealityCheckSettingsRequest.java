/*
 * A request for a player's reality check settings. It adds no fields to the correlation-id request
 * parent, so the id fixed at construction is what tells this request apart from the others.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerRealityCheckSettingsRequest;

public class UMSGW_GetPlayerRealityCheckSettingsRequest extends AbstractCorrelationIdGalaxyRequest implements
        IGetPlayerRealityCheckSettingsRequest {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Read once from MessagesEnum at class initialization.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerRealityCheckSettingsRequest.getId();
	
	public UMSGW_GetPlayerRealityCheckSettingsRequest() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UMSGW_GetPlayerRealityCheckSettingsRequest [");
		sb.append(super.toString())
		  .append("]")
		  .append("]");
		return sb.toString();
	}

}
