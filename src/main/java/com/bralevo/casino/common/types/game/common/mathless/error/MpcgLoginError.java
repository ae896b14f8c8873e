/*
 * Extends the ErrResponse payload with one nullable Integer code, kept separate from the inherited
 * string fields.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class MpcgLoginError extends ErrResponse {

    private Integer mpcgErrorCode;

    public Integer getMpcgErrorCode() {
        return mpcgErrorCode;
    }

    public void setMpcgErrorCode(Integer mpcgErrorCode) {
        this.mpcgErrorCode = mpcgErrorCode;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        final StringBuilder sb = new StringBuilder("MpcgLoginError{");
        // The extra code comes first, then the parent's full text, so the output nests as
        // MpcgLoginError{mpcgErrorCode=..., ErrResponse{...}}.
        sb.append("mpcgErrorCode=").append(mpcgErrorCode);
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
