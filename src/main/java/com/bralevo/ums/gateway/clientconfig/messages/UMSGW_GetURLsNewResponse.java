/*
 * Answers a new-style URL lookup by wrapping a UMSGetUrlsNewInfo payload in a DataResponseMessage;
 * both constructors stamp the MessagesEnum type id, and only the second hands a payload to the
 * superclass.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.clientconfig.UMSGetUrlsNewInfo;

public class UMSGW_GetURLsNewResponse extends DataResponseMessage<UMSGetUrlsNewInfo>{

	private static final long serialVersionUID = -660939021690572680L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSNewResponse.getId();

	public UMSGW_GetURLsNewResponse() {
		super(ID);
	}
	
    public UMSGW_GetURLsNewResponse(UMSGetUrlsNewInfo data) {
    	super(ID, data);
    }	
}
