/*
 * Adds no fields. The type argument fixes the payload to ResetAuthenticationPinInfo, and the id is
 * read from MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.ResetAuthenticationPinInfo;

/**
 * Success response carrying a ResetAuthenticationPinInfo payload.
 */
public class UMSGW_ResetAuthenticationPinResponse extends DataResponseMessage<ResetAuthenticationPinInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up once when the class initializes, so every instance carries the same value.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_ResetAuthenticationPinResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is set afterwards through inherited members.
	 */
	public UMSGW_ResetAuthenticationPinResponse() {
		super(ID);
	}
}
