/*
 * An error subtype with no fields apart from a serial version id; the no-arg constructor calls the
 * base no-arg constructor, and the other forwards a code and message.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class UnsubscribeError extends OGPBaseUmsgwError {
    private static final long serialVersionUID = 1L;

    public UnsubscribeError() {
        super();
    }

    public UnsubscribeError(int code, String message) {
        super(code, message);
    }
    
}
