/*
 * Gateway message for a document upload status webhook, holding the verification provider name and
 * the call's GET and POST parameters as key/value lists. The constructor sets the message ID, the
 * setters store the lists as given, and the IDocumentUploadStatusListenerRequest getters return
 * them unchanged. toString prints the provider and both lists through their own toString, with no
 * masking step, and nests the superclass text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IDocumentUploadStatusListenerRequest;

import java.util.List;

/**
 * Document uploading status webhook request
 */
public class UMSGW_DocumentUploadStatusListenerRequest extends AbstractCorrelationIdGalaxyRequest implements IDocumentUploadStatusListenerRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Message type id from MessagesEnum, handed to the superclass constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_DocumentUploadStatusListenerRequest.getId();

	private String verificationProvider;
	private List<KeyValue> requestGetParams;
	private List<KeyValue> requestPostParams;
	
	public UMSGW_DocumentUploadStatusListenerRequest() {
		super(ID);
	}
	
	@Override
	public List<KeyValue> getRequestGetParams() {
		return requestGetParams;
	}
	
	@Override
	public List<KeyValue> getRequestPostParams() {
		return requestPostParams;
	}
	
	@Override
	public String getVerificationProvider() {
		return verificationProvider;
	}
	
	public void setRequestGetParams(List<KeyValue> requestGetParams) {
		this.requestGetParams = requestGetParams;
	}
	
	public void setRequestPostParams(List<KeyValue> requestPostParams) {
		this.requestPostParams = requestPostParams;
	}
	
	public void setVerificationProvider(String verificationProvider) {
		this.verificationProvider = verificationProvider;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_DocumentUploadStatusListenerRequest [verificationProvider=");
		builder.append(verificationProvider);
		builder.append(", requestGetParams=");
		// Both parameter lists are printed as List and KeyValue toString render them, so a null
		// list shows as null.
		builder.append(requestGetParams);
		builder.append(", requestPostParams=");
		builder.append(requestPostParams);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
