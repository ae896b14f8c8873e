/*
 * Response message whose data is a GetPlayerTaxableWinningsInfo. The no-argument constructor
 * passes only the ID from MessagesEnum, and the other passes that ID with the given data to
 * DataResponseMessage.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerTaxableWinningsInfo;

public class UMSGW_GetPlayerTaxableWinningsResponse extends DataResponseMessage<GetPlayerTaxableWinningsInfo> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTaxableWinningsResponse.getId();
		
		public UMSGW_GetPlayerTaxableWinningsResponse() {
			super(ID);
		}
		
		public UMSGW_GetPlayerTaxableWinningsResponse(GetPlayerTaxableWinningsInfo data) {
			super(ID, data);
		}
	
}
