package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.LinkWalletError;

/**
 * The Class UMSGW_LinkWalletErrorResponse.
 *
 */

public class UMSGW_LinkWalletErrorResponse extends DataResponseMessage<LinkWalletError>{

	
    /**
     * Fixed version id keeps serialized error responses compatible.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_LinkWalletErrorResponse.getId();

    /**
     * Instantiates a new uMSGW link wallet error response.
     */
    public UMSGW_LinkWalletErrorResponse() {
        // No-argument form leaves the error payload unset.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW link wallet error response.
     *
     * @param response the response
     */
    public UMSGW_LinkWalletErrorResponse(LinkWalletError response) {
		  // Carries the link wallet error as the payload under this message's id.
		  super(ID, response);
	  }

}
