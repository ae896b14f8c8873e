/*
 * Error type for adding a subscription; it adds only constructors to OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class AddSubscriptionError extends OGPBaseUmsgwError {
    private static final long serialVersionUID = 1L;
    /**
     * Passes code and message to the superclass unchanged; the no-argument form leaves both to the
     * superclass.
     */
    public AddSubscriptionError(int aErrorCode, String aErrorMessage) {
        super(aErrorCode, aErrorMessage);
    }

    public AddSubscriptionError() {
    }

}
