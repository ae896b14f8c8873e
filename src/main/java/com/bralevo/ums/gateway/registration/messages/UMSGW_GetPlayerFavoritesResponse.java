/*
 * Adds no fields. The type argument fixes the payload to GetPlayerFavoritesInfo, and the id is
 * read from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.GetPlayerFavoritesInfo;

/**
 * Success response carrying a GetPlayerFavoritesInfo payload.
 */
public class UMSGW_GetPlayerFavoritesResponse extends DataResponseMessage<GetPlayerFavoritesInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once at class initialization and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerFavoritesResponse.getId();

	/**
	 * No-argument constructor, so the id is always the class id.
	 */
	public UMSGW_GetPlayerFavoritesResponse() {
		super(ID);
	}
}
