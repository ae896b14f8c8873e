/*
 * Adds no fields. The type argument fixes the payload to GetNetworkPlayerDataInfo, and the id
 * comes from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.GetNetworkPlayerDataInfo;

/**
 * Success response carrying a GetNetworkPlayerDataInfo payload.
 */
public class UMSGW_GetNetworkPlayerDataResponse extends DataResponseMessage<GetNetworkPlayerDataInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once when the class initializes, so every instance carries the same value.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetNetworkPlayerDataResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is supplied afterwards.
	 */
	public UMSGW_GetNetworkPlayerDataResponse() {
		super(ID);
	}
}
