/*
 * Info object carrying a list of login parameter strings, stored and returned as the same list
 * reference.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class MathlessInitGameEngineInfo implements IInfo {

    /**
     * Kept by reference, so later changes to the caller's list show through getLoginParameters;
     * null until set.
     */
    private List<String> loginParameters;

    public List<String> getLoginParameters() {
        return loginParameters;
    }

    public void setLoginParameters(List<String> loginParameters) {
        this.loginParameters = loginParameters;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessInitGameEngineInfo{" +
                "loginParameters=" + loginParameters +
                '}';
    }
}
