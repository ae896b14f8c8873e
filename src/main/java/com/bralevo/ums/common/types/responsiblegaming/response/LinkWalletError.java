/*
 * Error response for a wallet-link request, built on OGPBaseUmsgwError with either no arguments or
 * an int code and a message.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class LinkWalletError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 1L;

    /**
     * The default constructor
     */
    public LinkWalletError() {
    }

    public LinkWalletError(int code, String errorMessage) {
        super(code, errorMessage);
    }
}
