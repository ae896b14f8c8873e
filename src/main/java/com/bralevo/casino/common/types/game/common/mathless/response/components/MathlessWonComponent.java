/*
 * Win component holding a list of MathlessWinItem entries and a separate total win amount.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.response.pojo.MathlessWinItem;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class MathlessWonComponent implements IData {

    private List<MathlessWinItem> wins;
    /**
     * Stored independently of wins; nothing here sums the items, so a total and its list can
     * disagree if set separately.
     */
    private Long totalWinAmount;

    public Long getTotalWinAmount() {
        return totalWinAmount;
    }

    public List<MathlessWinItem> getWins() {
        return wins;
    }

    public void setTotalWinAmount(Long totalWinAmount) {
        this.totalWinAmount = totalWinAmount;
    }

    public void setWins(List<MathlessWinItem> wins) {
        this.wins = wins;
    }

    /**
     * Labels itself Won rather than with the class name, so log lines read Won{wins=...,
     * totalWinAmount=...}.
     */
    @Override
    @GwtIncompatible
    public String toString() {
        return "Won{" +
                "wins=" + wins +
                ", totalWinAmount=" + totalWinAmount +
                '}';
    }
}
