/*
 * Success response for a game-type self-exclusion change; it wraps a
 * SetPlayerGameTypeSelfExclusionInfo payload with the enum-derived ID.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerGameTypeSelfExclusionInfo;

public class UMSGW_SetPlayerGameTypeSelfExclusionResponse extends DataResponseMessage<SetPlayerGameTypeSelfExclusionInfo> {

	private static final long serialVersionUID = 1L;
	/**
	 * Fixed for the class and handed to the superclass by both constructors.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerGameTypeSelfExclusionResponse.getId();

	public UMSGW_SetPlayerGameTypeSelfExclusionResponse() {
		super(ID);
	}

	public UMSGW_SetPlayerGameTypeSelfExclusionResponse(SetPlayerGameTypeSelfExclusionInfo data) {
		super(ID, data);
	}

}
