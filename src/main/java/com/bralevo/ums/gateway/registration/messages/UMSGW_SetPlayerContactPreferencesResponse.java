/*
 * Adds no fields. The type argument fixes the payload to SetPlayerContactPreferencesInfo, and the
 * id comes from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.SetPlayerContactPreferencesInfo;

/**
 * Success response carrying a SetPlayerContactPreferencesInfo payload.
 */
public class UMSGW_SetPlayerContactPreferencesResponse extends DataResponseMessage<SetPlayerContactPreferencesInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once at class initialization, so all instances carry the same id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerContactPreferencesResponse.getId();

	/**
	 * No-argument constructor, so the id never varies per instance. The payload is set through
	 * inherited members afterwards.
	 */
	public UMSGW_SetPlayerContactPreferencesResponse() {
		super(ID);
	}
}
