/*
 * Success reply for mobile phone verification; the no-argument constructor passes the class-wide
 * ID to DataResponseMessage, so every instance carries the same message ID.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.registration.response.VerifyMobilePhoneInfo;

/**
 * Success response carrying a VerifyMobilePhoneInfo payload.
 */
public class UMSGW_VerifyMobilePhoneResponse extends DataResponseMessage<VerifyMobilePhoneInfo> {

	private static final long serialVersionUID = 1L;

	/**
	 * Taken from the success entry, not from the error entry that the error reply uses.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSVerifyMobilePhoneResponse.getId();

	public UMSGW_VerifyMobilePhoneResponse() {
		super(ID);
	}
}
