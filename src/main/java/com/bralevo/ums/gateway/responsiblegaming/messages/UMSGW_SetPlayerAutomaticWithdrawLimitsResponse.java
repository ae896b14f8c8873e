/*
 * Response message that wraps a SetPlayerAutomaticWithdrawLimitsInfo payload with its enum-derived
 * ID; the two constructors differ only in whether the payload is handed to the superclass at
 * creation.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetPlayerAutomaticWithdrawLimitsInfo;

public class UMSGW_SetPlayerAutomaticWithdrawLimitsResponse extends
		DataResponseMessage<SetPlayerAutomaticWithdrawLimitsInfo> {

	private static final long serialVersionUID = 1507960987464400102L;
	/**
	 * Looked up once at class load and passed to the superclass by both constructors.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerAutomaticWithdrawLimitsResponse.getId();
	public UMSGW_SetPlayerAutomaticWithdrawLimitsResponse() {
		super(ID);
	}
	public UMSGW_SetPlayerAutomaticWithdrawLimitsResponse(
			SetPlayerAutomaticWithdrawLimitsInfo data) {
		super(ID,data);
	}

}
