/*
 * Adds no fields. The type argument fixes the payload to GetPlayerInfoInfo, and the id comes from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.GetPlayerInfoInfo;

/**
 * Success response carrying a GetPlayerInfoInfo payload.
 */
public class UMSGW_GetPlayerInfoResponse extends DataResponseMessage<GetPlayerInfoInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once per class load and identical for every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerInfoResponse.getId();

	/**
	 * The caller cannot pick the id; the payload is set later.
	 */
	public UMSGW_GetPlayerInfoResponse() {
		super(ID);
	}
}
