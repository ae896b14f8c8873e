package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetPlayerGameTypeSelfExclusionInfo;

/**
 * Wraps a GetPlayerGameTypeSelfExclusionInfo payload in a data response message that carries the
 * game-type self-exclusion response id. Both constructors give the parent the same id.
 */
public class UMSGW_GetPlayerGameTypeSelfExclusionResponse extends
		DataResponseMessage<GetPlayerGameTypeSelfExclusionInfo> {
	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerGameTypeSelfExclusionResponse.getId();

	public UMSGW_GetPlayerGameTypeSelfExclusionResponse() {
		super(ID);
	}

	public UMSGW_GetPlayerGameTypeSelfExclusionResponse(GetPlayerGameTypeSelfExclusionInfo data) {
		super(ID, data);
	}

}
