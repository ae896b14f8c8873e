/*
 * Holds a list of integers for a mathless game response and prints it for debugging. The getter
 * and setter pass the same list reference through without copying, so a change made by either side
 * is visible to the other.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.pojo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class MathlessAnticipation implements IData {
    private List<Integer> anticipation;

    public List<Integer> getAnticipation() {
        return anticipation;
    }

    public void setAnticipation(List<Integer> anticipation) {
        this.anticipation = anticipation;
    }

    @GwtIncompatible
    @Override
    public String toString() {
        return "Anticipation{" +
                "anticipation=" + anticipation +
                '}';
    }
}
