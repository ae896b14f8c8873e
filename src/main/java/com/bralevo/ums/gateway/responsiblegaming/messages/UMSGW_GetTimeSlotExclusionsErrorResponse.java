/*
 * Response message whose data is a GetTimeSlotExclusionsError. Each constructor passes the ID
 * resolved from MessagesEnum to DataResponseMessage, and the second one also passes along the
 * supplied error object.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTimeSlotExclusionsError;

public class UMSGW_GetTimeSlotExclusionsErrorResponse extends DataResponseMessage<GetTimeSlotExclusionsError> {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_GetTimeSlotExclusionsErrorResponse.getId();
		
		public UMSGW_GetTimeSlotExclusionsErrorResponse() {
			super(ID);
		}
		
		/**
		 * The error object goes to the superclass unchanged, and null is not rejected here.
		 */
		public UMSGW_GetTimeSlotExclusionsErrorResponse(GetTimeSlotExclusionsError data) {
			super(ID, data);
		}
	
}
