/*
 * Pairs an error message with an error name as a plain data holder. It has no XML mapping
 * annotations.
 */
package com.bralevo.casino.common.types.gts.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;
import com.bralevo.core.common.types.api.TypesUtils;

public class GtsBaseError implements IData {
    private String errorMessage;
    private String errorName;

    public GtsBaseError() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        // Passes the runtime class from getClass(), not GtsBaseError.class, to
        // TypesUtils.getClassName.
        return TypesUtils.getClassName(getClass()) + "[errorMessage=" + errorMessage + ", errorName=" + errorName + "]";
    } 

    /**
     * The message comes first and the name second. Both are String, so swapped arguments still
     * compile.
     */
    public GtsBaseError(String errorMessage, String errorName) {
        this.errorMessage = errorMessage;
        this.errorName = errorName;
    }

}
