package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.NotifyActionStatusInfo;

/**
 * The Class UMSGW_NotifyActionStatusResponse.
 *
 */

public class UMSGW_NotifyActionStatusResponse extends DataResponseMessage<NotifyActionStatusInfo>{

	
    /**
     * Fixed version id; changing it breaks reading instances serialized with the current value.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_NotifyActionStatusResponse.getId();

    /**
     * Instantiates a new uMSGW notify action status response.
     */
    public UMSGW_NotifyActionStatusResponse() {
        // No-argument form leaves the status payload unset.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW notify action status response.
     *
     * @param response the response
     */
    public UMSGW_NotifyActionStatusResponse(NotifyActionStatusInfo response) {
		  // Carries the notify action status info as the payload under this message's id.
		  super(ID, response);
	  }

}
