/*
 * Error payload with no fields of its own beyond ErrResponse; only its type and its toString label
 * set it apart, with the parent's text nested inside.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class RealModeOnlyError extends ErrResponse {

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("RealModeOnlyError{");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
