/*
 * Wraps a time-slot-exclusion error payload in a data response tagged with this message's registry
 * id. The one-argument constructor hands the error to the parent with the id; the empty one passes
 * only the id.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetTimeSlotExclusionsError;

public class UMSGW_SetTimeSlotExclusionsErrorResponse extends DataResponseMessage<SetTimeSlotExclusionsError> {

	private static final long serialVersionUID = 1L;

	
	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetTimeSlotExclusionsErrorResponse.getId();
	
	public UMSGW_SetTimeSlotExclusionsErrorResponse() {
		super(ID);
	}

	public UMSGW_SetTimeSlotExclusionsErrorResponse(SetTimeSlotExclusionsError data) {
		super(ID, data);
	}
	
}
