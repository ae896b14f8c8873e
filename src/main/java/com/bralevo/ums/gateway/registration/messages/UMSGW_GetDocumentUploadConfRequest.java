/*
 * Gateway request with no fields of its own. The constructor sets its message ID, and all other
 * state and behaviour come from AbstractCorrelationIdGalaxyRequest.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetDocumentUploadConfRequest;

/**
 * The request to get configurations for the upload of documents
 */
public class UMSGW_GetDocumentUploadConfRequest  extends AbstractCorrelationIdGalaxyRequest implements IGetDocumentUploadConfRequest {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Id from MessagesEnum that identifies this request type to the superclass.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetDocumentUploadConfRequest.getId();
	
	public UMSGW_GetDocumentUploadConfRequest() {
		super(ID);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_InitiateDocumentUploadRequest ");
		builder.append("[" + super.toString() + "]");
		return builder.toString();
	}
	
}
