/*
 * Error payload that adds nothing to ErrResponse but its type and its toString label, which wraps
 * the parent's text in SingleInstanceGameError braces.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class SingleInstanceGameError extends ErrResponse {

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("SingleInstanceGameError{");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
