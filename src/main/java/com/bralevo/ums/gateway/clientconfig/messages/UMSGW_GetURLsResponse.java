/*
 * Adds no fields. The type argument fixes the payload to UMSGetUrlsInfo, and the id comes from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.clientconfig.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.clientconfig.UMSGetUrlsInfo;

/**
 * Success response carrying a UMSGetUrlsInfo payload.
 */
public class UMSGW_GetURLsResponse extends DataResponseMessage<UMSGetUrlsInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Taken from UMSGW_UMSGetURLSResponse, whose spelling differs from the class name. It is read
	 * once when the class initializes.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetURLSResponse.getId();

	/**
	 * No-argument constructor, so the id never varies per instance.
	 */
	public UMSGW_GetURLsResponse() {
		super(ID);
	}
}
