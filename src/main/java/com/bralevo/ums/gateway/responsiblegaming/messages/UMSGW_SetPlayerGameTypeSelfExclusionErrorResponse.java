/*
 * Error response for a game-type self-exclusion change; it carries a
 * SetPlayerGameTypeSelfExclusionError payload under the enum-derived message ID.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerGameTypeSelfExclusionError;

public class UMSGW_SetPlayerGameTypeSelfExclusionErrorResponse extends
		DataResponseMessage<SetPlayerGameTypeSelfExclusionError> {

	private static final long serialVersionUID = 1L;

	/**
	 * Passed to the superclass by both constructors, with or without the error payload.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerGameTypeSelfExclusionErrorResponse.getId();

	public UMSGW_SetPlayerGameTypeSelfExclusionErrorResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerGameTypeSelfExclusionErrorResponse(SetPlayerGameTypeSelfExclusionError data) {
		super(ID, data);
	}

}
