/*
 * Error response that carries a GetDocumentUploadDataError payload under its own MessagesEnum ID.
 * The one-argument constructor attaches the error data, and the no-arg constructor builds the
 * message without any.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.GetDocumentUploadDataError;

public class UMSGW_GetDocumentUploadDataErrorResponse
		extends DataResponseMessage<GetDocumentUploadDataError> {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetDocumentUploadDataErrorResponse.getId();

	public UMSGW_GetDocumentUploadDataErrorResponse() {
		super(ID);
	}

	public UMSGW_GetDocumentUploadDataErrorResponse(GetDocumentUploadDataError data) {
		super(ID, data);
	}
}
