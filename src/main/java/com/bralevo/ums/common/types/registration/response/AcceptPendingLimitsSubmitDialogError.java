package com.bralevo.ums.common.types.registration.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error returned for the accept pending limits submit dialog request.
 */
@Deprecated
public class AcceptPendingLimitsSubmitDialogError extends OGPBaseUmsgwError {
    /**
     * The output wraps the parent's text in brackets, so log lines show this error type around the
     * inherited fields.
     */
    @Override
    public String toString() {
        return "AcceptPendingLimitsSubmitDialogError [" + super.toString() + "]";
    }
}
