/*
 * Error response for document upload data requests; it adds no fields and hands code and
 * description to the base error class.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetDocumentUploadDataError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    public GetDocumentUploadDataError() {
    }

    public GetDocumentUploadDataError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }
}
