/*
 * Error response for an external fund transfer withdrawal; it adds no state and passes any code
 * and description straight to the base error class.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class ExternalFundTransferWithdrawError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    public ExternalFundTransferWithdrawError() {
    }

    public ExternalFundTransferWithdrawError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }
}
