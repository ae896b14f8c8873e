package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.LinkWalletInfo;

/**
 * The Class UMSGW_LinkWalletResponse.
 *
 */

public class UMSGW_LinkWalletResponse extends DataResponseMessage<LinkWalletInfo>{

	
    /**
     * Fixed version id; changing it breaks deserialization of existing instances.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_LinkWalletResponse.getId();

    /**
     * Instantiates a new uMSGW link wallet response.
     */
    public UMSGW_LinkWalletResponse() {
        // No-argument form leaves the link wallet payload unset.
        super(ID);
    }
	
	 /**
     * Instantiates a new uMSGW link wallet response.
     *
     * @param response the response
     */
    public UMSGW_LinkWalletResponse(LinkWalletInfo response) {
		  // Carries the link wallet info as the payload under this message's id.
		  super(ID, response);
	  }

}
