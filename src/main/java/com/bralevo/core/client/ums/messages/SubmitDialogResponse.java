/*
 * Response whose data is a SubmitDialogInfo; its ID is the bonus-confirmation submit-dialog entry
 * of MessagesEnum. The only constructor passes just the ID, so the data comes later.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.SubmitDialogInfo;
import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

/**
 * Reply to a SubmitDialogRequest.
 */
public class SubmitDialogResponse extends DataResponseMessage<SubmitDialogInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_BonusConfirmationSubmitDialogResponse.getId();

	public SubmitDialogResponse() {
		super(ID);
	}
}
