/*
 * Success response carrying a GetDocumentUploadDataInfo payload, tagged with its MessagesEnum ID.
 * The one-argument constructor attaches the payload, and the no-arg constructor builds the message
 * without one.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetDocumentUploadDataInfo;

public class UMSGW_GetDocumentUploadDataResponse
		extends DataResponseMessage<GetDocumentUploadDataInfo> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetDocumentUploadDataResponse.getId();

	public UMSGW_GetDocumentUploadDataResponse() {
		super(ID);
	}

	public UMSGW_GetDocumentUploadDataResponse(GetDocumentUploadDataInfo data) {
		super(ID, data);
	}
}
