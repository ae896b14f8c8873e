package com.bralevo.ums.common.types.registration.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * Error returned for the change player account status request.
 */
public class ChangePlayerAccountStatusError extends OGPBaseUmsgwError {
    /**
     * Fixed version identifier for serialization of this error type.
     */
    private static final long serialVersionUID = 1L;

    public ChangePlayerAccountStatusError() {
        super();
    }

    /**
     * Initializes a new {@link ChangePlayerAccountStatusError}
     */
    public ChangePlayerAccountStatusError(int id, String params) {
        super(id, params);
    }

    @Override
    public String toString() {
        return "ChangePlayerAccountStatusError [" + super.toString() + "]";
    }
}
