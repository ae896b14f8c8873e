/*
 * Info object holding the single brokenGame flag behind a plain getter and setter.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.common;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

public class MathlessOpenGameWindowInfo implements IInfo {

    /**
     * A boxed Boolean has three states: true, false, or null when never set; unboxing a null into
     * a boolean throws.
     */
    private Boolean brokenGame;

    public Boolean getBrokenGame() {
        return brokenGame;
    }

    public void setBrokenGame(Boolean brokenGame) {
        this.brokenGame = brokenGame;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "MathlessOpenGameWindowInfo{" +
                "brokenGame=" + brokenGame +
                '}';
    }
}
