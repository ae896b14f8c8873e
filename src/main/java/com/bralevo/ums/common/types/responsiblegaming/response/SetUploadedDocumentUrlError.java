/*
 * An error subtype with no fields beyond a serial version id. Both constructors defer to the base
 * error, and the second passes a numeric code and message through.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class SetUploadedDocumentUrlError extends OGPBaseUmsgwError {
	private static final long serialVersionUID = 1L;

	public SetUploadedDocumentUrlError() {}
	
	public SetUploadedDocumentUrlError(int code, String message) {
		super(code, message);
	}
}
