/*
 * Wraps the result info of a time-slot-exclusion update in a data response carrying this message's
 * registry id. The one-argument constructor hands that info to the parent; the empty one passes
 * only the id.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetTimeSlotExclusionsInfo;

public class UMSGW_SetTimeSlotExclusionsResponse extends DataResponseMessage<SetTimeSlotExclusionsInfo> {

	
	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetTimeSlotExclusionsResponse.getId();
	
	public UMSGW_SetTimeSlotExclusionsResponse() {
		super(ID);
	}

	public UMSGW_SetTimeSlotExclusionsResponse(SetTimeSlotExclusionsInfo data) {
		super(ID, data);
	}
	
}
