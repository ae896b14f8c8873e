/*
 * Base for casino game errors that add a correlation id to the code, subcode and message kept by
 * AbstractCasinoGameError. Subclasses pick a constructor by whether they pass only a code or also
 * a subcode and message. The id is not set by either constructor, only through the setter
 * afterwards.
 */
package com.bralevo.casino.common.types.game.common.mathless.error;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameError;

public abstract class AbstractCorrelationGameError extends AbstractCasinoGameError {

    private String correlationId;

    public AbstractCorrelationGameError(int code) {
        super(code);
    }

    public AbstractCorrelationGameError(int code, int subcode, String message) {
        super(code, subcode, message);
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // The correlation id comes first, then the parent's full text, so a null id prints as
        // correlationId=null.
        return "AbstractCorrelationGameError[" +
                "correlationId=" + correlationId +
                ", " + super.toString() +
                "]";
    }
}
