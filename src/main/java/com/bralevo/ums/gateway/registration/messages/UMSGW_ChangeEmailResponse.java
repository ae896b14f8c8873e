/*
 * Adds no fields. The type argument fixes the payload to ChangeEmailInfo, and the id is read from
 * MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.ChangeEmailInfo;

/**
 * Success response carrying a ChangeEmailInfo payload.
 */
public class UMSGW_ChangeEmailResponse extends DataResponseMessage<ChangeEmailInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Evaluated once at class initialization and shared by every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSChangeEmailResponse.getId();

	/**
	 * The caller cannot choose the id; the payload is set afterwards through inherited members.
	 */
	public UMSGW_ChangeEmailResponse() {
		super(ID);
	}
}
