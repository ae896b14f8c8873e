/*
 * Error payload that adds no fields to ErrResponse; only its type and its toString label set it
 * apart, with the parent's text nested inside the braces.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class GameUnavailableError extends ErrResponse {

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("GameUnavailableError{");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
