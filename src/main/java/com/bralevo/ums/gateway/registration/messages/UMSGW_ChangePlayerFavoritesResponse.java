/*
 * Adds no fields. The type argument pins the payload to ChangePlayerFavoritesInfo, and the id is
 * drawn from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.ChangePlayerFavoritesInfo;

/**
 * Success response carrying a ChangePlayerFavoritesInfo payload.
 */
public class UMSGW_ChangePlayerFavoritesResponse extends DataResponseMessage<ChangePlayerFavoritesInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Looked up once when the class initializes, so all instances carry the same id.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSChangePlayerFavoritesResponse.getId();

	/**
	 * No-argument constructor, so the caller never picks the id; the payload is attached
	 * afterwards.
	 */
	public UMSGW_ChangePlayerFavoritesResponse() {
		super(ID);
	}
}
