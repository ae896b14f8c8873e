/*
 * Response whose data is a LoginResponseInfo, with its ID boxed from MessagesEnum. The only
 * constructor passes just the ID to DataResponseMessage, so the data is supplied later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.LoginResponseInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a UMS login: the session token and the player's account data.
 */
public class UMSGW_UMSLoginResponse extends DataResponseMessage<LoginResponseInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSLoginResponse.getId();

	public UMSGW_UMSLoginResponse() {
		super(ID);
	}
}
