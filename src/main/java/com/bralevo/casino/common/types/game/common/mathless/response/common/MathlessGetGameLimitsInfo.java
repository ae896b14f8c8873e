/*
 * Info wrapper holding one MathlessGetGameLimitsData, the game code plus its limit sets, behind a
 * plain getter and setter.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.response.common.data.MathlessGetGameLimitsData;
import com.bralevo.core.common.types.api.IInfo;

public class MathlessGetGameLimitsInfo implements IInfo {

    /**
     * Unset until setLimits is called, so getLimits can return null.
     */
    private MathlessGetGameLimitsData limits;

    public MathlessGetGameLimitsData getLimits() {
        return limits;
    }

    public void setLimits(MathlessGetGameLimitsData limits) {
        this.limits = limits;
    }

    /**
     * Nests the data object's own toString, so the whole limits tree prints on one line.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessGetGameLimitsInfo{" +
                "limits=" + limits +
                '}';
    }
}
