/*
 * Error response for an external fund transfer balance request; beyond a serialization id it adds
 * nothing and forwards code and description to the base error class.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetExternalFundTransferBalanceError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    public GetExternalFundTransferBalanceError() {
    }

    public GetExternalFundTransferBalanceError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }
}
