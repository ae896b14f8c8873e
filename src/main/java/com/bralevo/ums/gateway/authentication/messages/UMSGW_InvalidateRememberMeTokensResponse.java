/*
 * Success response that carries InvalidateRememberMeTokensInfo under the response id from the
 * shared enum. The no-argument constructor sends just the id, while the other also hands over the
 * data payload.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.InvalidateRememberMeTokensInfo;

public class UMSGW_InvalidateRememberMeTokensResponse extends DataResponseMessage<InvalidateRememberMeTokensInfo> {

	private static final long serialVersionUID = 8601827368691195846L;
	public static final Integer ID = MessagesEnum.UMSGW_InvalidateRememberMeTokensResponse.getId();

	public UMSGW_InvalidateRememberMeTokensResponse() {
		super(ID);
	}

	public UMSGW_InvalidateRememberMeTokensResponse(InvalidateRememberMeTokensInfo data) {
		super(ID, data);
	}
}
