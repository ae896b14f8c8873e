package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTimeSlotExclusionsInfo;

/**
 * The Class UMSGW_GetTimeSlotExclusionsResponse.
 *
 */

public class UMSGW_GetTimeSlotExclusionsResponse extends DataResponseMessage<GetTimeSlotExclusionsInfo>{

	
    /**
     * Fixed version id; changing it makes previously serialized responses fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_GetTimeSlotExclusionsResponse.getId();

    /**
     * Instantiates a new uMSGW get time slot exclusions response.
     */
    public UMSGW_GetTimeSlotExclusionsResponse() {
        // No-argument form leaves the payload unset, for frameworks that build the message and
        // fill it later.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW get time slot exclusions response.
     *
     * @param response the response
     */
    public UMSGW_GetTimeSlotExclusionsResponse(GetTimeSlotExclusionsInfo response) {
		  // Wraps the time slot exclusions info as the response payload under this message's id.
		  super(ID, response);
	  }

}
