/*
 * Wraps a GetURLsNewError as the payload of a DataResponseMessage stamped with a MessagesEnum type
 * id; one constructor takes the error, the other passes only the id to DataResponseMessage.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.clientconfig.GetURLsNewError;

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
