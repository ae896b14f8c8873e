package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTopWinnersInfo;

/**
 * The Class UMSGW_GetTopWinnersResponse.
 *
 */

public class UMSGW_GetTopWinnersResponse extends DataResponseMessage<GetTopWinnersInfo>{

	
    /**
     * Fixed version id; changing it breaks reading responses serialized with the current one.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_GetTopWinnersResponse.getId();

    /**
     * Instantiates a new uMSGW get top winners response.
     */
    public UMSGW_GetTopWinnersResponse() {
        // No-argument form leaves the winners payload unset.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW get top winners response.
     *
     * @param response the response
     */
    public UMSGW_GetTopWinnersResponse(GetTopWinnersInfo response) {
		  // Carries the top winners info as the payload under this message's id.
		  super(ID, response);
	  }

}
