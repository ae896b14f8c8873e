/*
 * Adds nothing beyond its type argument RegisterPushApplicationInfo and an id drawn from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.authentication.response.RegisterPushApplicationInfo;

/**
 * Success response carrying a RegisterPushApplicationInfo payload.
 */
public class UMSGW_RegisterPushApplicationResponse extends DataResponseMessage<RegisterPushApplicationInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once at class initialization and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_RegisterPushApplicationResponse.getId();

	/**
	 * No-argument constructor, so the id is always the class id rather than a value the caller
	 * picks.
	 */
	public UMSGW_RegisterPushApplicationResponse() {
		super(ID);
	}
}
