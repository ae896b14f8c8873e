/*
 * Wraps a GetPlayerGameTypeSelfExclusionError payload in a data response message that carries the
 * game-type self-exclusion error id, so this error reply has an id separate from the success
 * response.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerGameTypeSelfExclusionError;

public class UMSGW_GetPlayerGameTypeSelfExclusionErrorResponse extends
		DataResponseMessage<GetPlayerGameTypeSelfExclusionError> {
	private static final long serialVersionUID = 1L;
	/**
	 * Read once from MessagesEnum when the class initializes.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerGameTypeSelfExclusionErrorResponse.getId();

	public UMSGW_GetPlayerGameTypeSelfExclusionErrorResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerGameTypeSelfExclusionErrorResponse(GetPlayerGameTypeSelfExclusionError data) {
		super(ID, data);
	}

}
