/*
 * Error type that adds no fields to BaseError and only customizes its construction and text form.
 */
package com.bralevo.casino.common.types.game.common.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.system.common.types.api.error.BaseError;

/**
 * Payload of GetUrls2ErrorResponse.
 */
public class GetUrls2Error extends BaseError {

    public GetUrls2Error() {
        // Every instance is built by passing 0 to BaseError; no constructor takes another value.
        super(0);
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Writes "GetUrls2Error{", then hands the base text and the closing brace to
        // ErrorStringAppender to finish the string.
        StringBuilder builder = new StringBuilder("GetUrls2Error");
        builder.append("{");
        return ErrorStringAppender.appendAndClose(builder, super.toString(), '}');
    }
}
