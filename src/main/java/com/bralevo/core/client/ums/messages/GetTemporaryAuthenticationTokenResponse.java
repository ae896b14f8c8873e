/*
 * Response whose data is a GetTemporaryAuthenticationTokenInfo, with its ID boxed from
 * MessagesEnum. The only constructor passes just the ID to DataResponseMessage, so the data is
 * supplied afterwards by whoever fills the message.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.GetTemporaryAuthenticationTokenInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a GetTemporaryAuthenticationTokenRequest: the token.
 */
public class GetTemporaryAuthenticationTokenResponse extends DataResponseMessage<GetTemporaryAuthenticationTokenInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetTemporaryAuthenticationTokenResponse.getId();

	public GetTemporaryAuthenticationTokenResponse() {
		super(ID);
	}
}
