/*
 * Error type for an external fund transfer deposit; it adds only constructors to
 * OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class ExternalFundTransferDepositError extends OGPBaseUmsgwError {
    private static final long serialVersionUID = 1L;
    /**
     * Hands code and message to the superclass unchanged; the empty constructor leaves both to the
     * superclass.
     */
    public ExternalFundTransferDepositError(int aErrorCode, String aErrorMessage) {
        super(aErrorCode, aErrorMessage);
    }

    public ExternalFundTransferDepositError() {
    }

}
