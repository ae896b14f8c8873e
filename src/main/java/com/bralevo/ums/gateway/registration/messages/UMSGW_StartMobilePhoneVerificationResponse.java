/*
 * Adds no fields. The type argument fixes the payload to StartMobilePhoneVerificationInfo, and the
 * id comes from MessagesEnum.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.StartMobilePhoneVerificationInfo;

/**
 * Success response carrying a StartMobilePhoneVerificationInfo payload.
 */
public class UMSGW_StartMobilePhoneVerificationResponse extends DataResponseMessage<StartMobilePhoneVerificationInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Read once at class initialization, so all instances share the same value.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSStartMobilePhoneVerificationResponse.getId();

	/**
	 * No-argument constructor, so the caller never picks the id; the payload is supplied
	 * afterwards through inherited members.
	 */
	public UMSGW_StartMobilePhoneVerificationResponse() {
		super(ID);
	}
}
