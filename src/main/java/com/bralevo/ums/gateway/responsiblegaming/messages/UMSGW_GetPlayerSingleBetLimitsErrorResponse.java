/*
 * Response message whose data is a GetPlayerSingleBetLimitsError. Both constructors pass the ID
 * resolved from MessagesEnum to DataResponseMessage, and the second one also passes along the
 * given error object.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerSingleBetLimitsError;

public class UMSGW_GetPlayerSingleBetLimitsErrorResponse extends DataResponseMessage<GetPlayerSingleBetLimitsError> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSingleBetLimitsErrorResponse.getId();
	
		/**
		 * Passes only the ID, so no data object reaches the superclass.
		 */
		public UMSGW_GetPlayerSingleBetLimitsErrorResponse() {
			super(ID);
		}
		
		public UMSGW_GetPlayerSingleBetLimitsErrorResponse(GetPlayerSingleBetLimitsError data) {
			super(ID, data);
		}
	
}
