/*
 * Response whose data is a GetBonusDetailsInfo, with its ID boxed from MessagesEnum. The only
 * constructor passes just the ID to DataResponseMessage, so the data is supplied later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.GetBonusDetailsInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a GetBonusDetailsRequest: the bonus details.
 */
public class GetBonusDetailsResponse extends DataResponseMessage<GetBonusDetailsInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_UMS_BONUS_GetBonusDetailsResponse.getId();

	public GetBonusDetailsResponse() {
		super(ID);
	}
}
