package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.NotifyActionStatusError;

/**
 * The Class UMSGW_NotifyActionStatusErrorResponse.
 *
 */

public class UMSGW_NotifyActionStatusErrorResponse extends DataResponseMessage<NotifyActionStatusError>{
    
    /**
     * Fixed version id keeps serialized error responses readable.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_NotifyActionStatusErrorResponse.getId();

    /**
     * Instantiates a new uMSGW notify action status error response.
     */
    public UMSGW_NotifyActionStatusErrorResponse() {
        // No-argument form leaves the error payload unset.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW notify action status error response.
     *
     * @param response the response
     */
    public UMSGW_NotifyActionStatusErrorResponse(NotifyActionStatusError response) {
		  // Carries the notify action status error as the payload under this message's id.
		  super(ID, response);
	  }

}
