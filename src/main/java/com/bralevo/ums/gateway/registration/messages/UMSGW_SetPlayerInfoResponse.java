/*
 * Adds no fields. The type argument fixes the payload to SetPlayerInfoInfo, and the id is read
 * from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SetPlayerInfoInfo;

/**
 * Success response carrying a SetPlayerInfoInfo payload.
 */
public class UMSGW_SetPlayerInfoResponse extends DataResponseMessage<SetPlayerInfoInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once per class load and identical for every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerInfoResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is attached later.
	 */
	public UMSGW_SetPlayerInfoResponse() {
		super(ID);
	}
}
