/*
 * Request that lists the URL types a caller wants, sent under a fixed id from MessagesEnum. The
 * list can be given at construction or replaced later through setUrlTypes.
 */
package com.bralevo.system.gateway.security.authentication.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.api.security.authentication.requests.IGetUrlsRequest;
import com.bralevo.system.common.types.messages.MessagesEnum;

import java.util.List;

/**
 * GetUrlsRequest
 */
public class GetUrlsRequest extends RequestMessage implements IGetUrlsRequest {
	private static final long serialVersionUID = -4001281582673461806L;
	public static final int ID = MessagesEnum.SystemGetUrlsRequest.getId();
	/**
	 * Null when the no-argument constructor is used and setUrlTypes has not been called.
	 */
	private List<String> urlTypes;

	public GetUrlsRequest() {
		super(ID);
	}

	public GetUrlsRequest(List<String> urlTypes) {
		super(ID);
		// The list is kept by reference, so if the caller changes it later, the changes show
		// through getUrlTypes.
		this.urlTypes = urlTypes;
	}

	/**
	 * @return the urlTypes
	 */
	@Override
	public List<String> getUrlTypes() {
		return urlTypes;
	}

	/**
	 * @param urlTypes the urlTypes to set
	 */
	public void setUrlTypes(List<String> urlTypes) {
		// Replaces the whole list reference and does not merge with the previous list.
		this.urlTypes = urlTypes;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "GetUrlsRequest [urlTypes=" + urlTypes + ", [" + super.toString() + "]]";
	}

}
