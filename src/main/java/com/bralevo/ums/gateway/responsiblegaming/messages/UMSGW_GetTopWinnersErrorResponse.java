package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetTopWinnersError;

/**
 * The Class UMSGW_GetTopWinnersErrorResponse.
 *
 */

public class UMSGW_GetTopWinnersErrorResponse extends DataResponseMessage<GetTopWinnersError>{

	
    /**
     * Fixed version id keeps serialized error responses readable across builds.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_GetTopWinnersErrorResponse.getId();

    /**
     * Instantiates a new uMSGW get top winners error response.
     */
    public UMSGW_GetTopWinnersErrorResponse() {
        // No-argument form leaves the error payload unset until it is filled in.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW get top winners error response.
     *
     * @param response the response
     */
    public UMSGW_GetTopWinnersErrorResponse(GetTopWinnersError response) {
		  // Carries the top winners error as the payload under this message's id.
		  super(ID, response);
	  }

}
