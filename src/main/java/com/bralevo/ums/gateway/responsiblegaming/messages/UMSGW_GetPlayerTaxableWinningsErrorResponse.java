/*
 * Response message whose data is a GetPlayerTaxableWinningsError. Both constructors tag it with
 * the ID from MessagesEnum, and only the second one hands an error object to DataResponseMessage.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerTaxableWinningsError;

public class UMSGW_GetPlayerTaxableWinningsErrorResponse extends DataResponseMessage<GetPlayerTaxableWinningsError> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerTaxableWinningsErrorResponse.getId();

		
		public UMSGW_GetPlayerTaxableWinningsErrorResponse() {
			super(ID);
		}
	
		
		/**
		 * The given error object is passed on as-is, and null is not rejected here.
		 */
		public UMSGW_GetPlayerTaxableWinningsErrorResponse(GetPlayerTaxableWinningsError data) {
			super(ID, data);
		}
	
}
