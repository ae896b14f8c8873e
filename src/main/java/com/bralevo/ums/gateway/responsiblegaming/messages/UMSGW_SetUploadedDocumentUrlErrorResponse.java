/*
 * Wraps an uploaded-document-URL error payload in a data response tagged with this message's
 * registry id. The one-argument constructor hands the error to the parent with the id; the empty
 * one passes only the id.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.core.messages.api.DataResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.ums.common.types.responsiblegaming.response.SetUploadedDocumentUrlError;

public class UMSGW_SetUploadedDocumentUrlErrorResponse extends DataResponseMessage<SetUploadedDocumentUrlError> {

	private static final long serialVersionUID = 1L;

	
	public static final java.lang.Integer ID = MessagesEnum.UMSGW_SetUploadedDocumentUrlErrorResponse.getId();
	
	public UMSGW_SetUploadedDocumentUrlErrorResponse() {
		super(ID);
	}

	public UMSGW_SetUploadedDocumentUrlErrorResponse(SetUploadedDocumentUrlError data) {
		super(ID, data);
	}
	
}
