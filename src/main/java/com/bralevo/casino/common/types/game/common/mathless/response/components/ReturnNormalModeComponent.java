/*
 * Component for a return to normal mode, holding the display rows and three separate won amounts
 * for game, feature and jackpot. Every field is boxed and null until set, and no method links the
 * amounts to each other.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.common.mathless.response.pojo.MathlessDisplayRow;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class ReturnNormalModeComponent implements IData {

    /**
     * The rows are kept by reference in the order given; the list is neither copied nor checked.
     */
    private List<MathlessDisplayRow> display;
    /**
     * Each won amount is a Long held on its own; nothing here adds gameWon, featureWon and
     * jackpotWon into a total.
     */
    private Long gameWon;
    private Long featureWon;
    private Long jackpotWon;

    public List<MathlessDisplayRow> getDisplay() {
        return display;
    }

    public Long getFeatureWon() {
        return featureWon;
    }

    public Long getGameWon() {
        return gameWon;
    }

    public Long getJackpotWon() {
        return jackpotWon;
    }

    public void setDisplay(List<MathlessDisplayRow> display) {
        this.display = display;
    }

    public void setFeatureWon(Long featureWon) {
        this.featureWon = featureWon;
    }

    public void setGameWon(Long gameWon) {
        this.gameWon = gameWon;
    }

    public void setJackpotWon(Long jackpotWon) {
        this.jackpotWon = jackpotWon;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "ReturnNormalModeComponent{" +
                "display=" + display +
                ", gameWon=" + gameWon +
                ", featureWon=" + featureWon +
                ", jackpotWon=" + jackpotWon +
                '}';
    }
}
