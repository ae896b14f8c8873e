/*
 * Response message whose data is a GetPlayerSingleBetLimitsInfo. The no-argument constructor
 * passes only the ID from MessagesEnum, while the other passes that ID together with the given
 * data to DataResponseMessage.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerSingleBetLimitsInfo;

public class UMSGW_GetPlayerSingleBetLimitsResponse extends DataResponseMessage<GetPlayerSingleBetLimitsInfo> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerSingleBetLimitsResponse.getId();
		
		public UMSGW_GetPlayerSingleBetLimitsResponse() {
			super(ID);
		}
		
		public UMSGW_GetPlayerSingleBetLimitsResponse(GetPlayerSingleBetLimitsInfo data) {
			super(ID, data);
		}
	
}
