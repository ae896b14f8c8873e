/*
 * Request for document upload data that adds no fields of its own. The no-arg constructor tags it
 * with the message ID, and all other request data comes from the correlation-ID request base.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetDocumentUploadDataRequest;

public class UMSGW_GetDocumentUploadDataRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetDocumentUploadDataRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetDocumentUploadDataRequest.getId();

	public UMSGW_GetDocumentUploadDataRequest() {
		super(ID);
	}

	/**
	 * Wraps the base class text in brackets after a fixed label.
	 */
	@Override
	public String toString() {
		return "UMSGW_SetUploadedDocumentUrlRequest "
				+ "[" + super.toString() + "]";
	}
}
