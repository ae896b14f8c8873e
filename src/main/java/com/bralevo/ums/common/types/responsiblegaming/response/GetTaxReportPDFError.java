/*
 * Error response for a tax report PDF request, built on OGPBaseUmsgwError with its own serial
 * version id.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetTaxReportPDFError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    /**
     * The default constructor
     */
    public GetTaxReportPDFError() {
    }

    /**
     * Passes the numeric code and message straight to the superclass, which stores them.
     */
    public GetTaxReportPDFError(int code, String errorMessage) {
        super(code, errorMessage);
    }
}
