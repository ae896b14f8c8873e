/*
 * Adds no fields. The type argument fixes the payload to CheckUsernameAvailabilityInfo, and the id
 * comes from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.CheckUsernameAvailabilityInfo;

/**
 * Success response carrying a CheckUsernameAvailabilityInfo payload.
 */
public class UMSGW_CheckUsernameAvailabilityResponse extends DataResponseMessage<CheckUsernameAvailabilityInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once when the class initializes, so every instance shares this value.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSCheckUsernameAvailabilityResponse.getId();

	/**
	 * No-argument constructor, so the id is always the class id. The payload is supplied later
	 * through inherited members.
	 */
	public UMSGW_CheckUsernameAvailabilityResponse() {
		super(ID);
	}
}
