/*
 * Error response whose payload type is InvalidateRememberMeTokensError, tagged with the matching
 * id from the shared enum. The no-argument constructor leaves the payload unset, and the other
 * constructor passes the given error to the base class along with that id.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.InvalidateRememberMeTokensError;

public class UMSGW_InvalidateRememberMeTokensErrorResponse extends DataResponseMessage<InvalidateRememberMeTokensError> {

	private static final long serialVersionUID = 4408083568796704789L;

	public static final int ID = MessagesEnum.UMSGW_InvalidateRememberMeTokensErrorResponse.getId();

	public UMSGW_InvalidateRememberMeTokensErrorResponse() {
		super(ID);
	}

	public UMSGW_InvalidateRememberMeTokensErrorResponse(InvalidateRememberMeTokensError error) {
		super(ID, error);
	}
}
