/*
 * Response message that wraps a GetURLsNewError payload in DataResponseMessage under a fixed
 * MessagesEnum ID. The no-argument constructor builds it without passing a payload.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.GetURLsNewError;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class UMSGW_GetURLsNewErrorResponse extends DataResponseMessage<GetURLsNewError> {

	private static final long serialVersionUID = -159668281057320249L;
	public static final int ID = MessagesEnum.UMSGW_UMSGetURLSNewErrorResponse.getId();
		
	public UMSGW_GetURLsNewErrorResponse() {
		super(ID);
	}

	public UMSGW_GetURLsNewErrorResponse(GetURLsNewError data) {
		super(ID, data);
	}

}
