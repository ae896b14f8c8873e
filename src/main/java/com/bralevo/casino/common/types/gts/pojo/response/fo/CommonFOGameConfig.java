/*
 * JAXB-bound GameConfig element that gathers the configuration children Prizes, BetOdds, WinLines,
 * FreeGames and History, plus a round attribute. Each child is a single object rather than a list,
 * and each is null when its element is missing. The getters and setters only read and write the
 * public fields.
 */
package com.bralevo.casino.common.types.gts.pojo.response.fo;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "GameConfig")
public class CommonFOGameConfig implements IData {

    @XmlElement(name = "Prizes")
    public CommonFOPrizes prizes;
    /**
     * A single BetOdds object here, while DrawOdds holds BetOdds as a list; both map to the same
     * element name.
     */
    @XmlElement(name = "BetOdds")
    public CommonFOBetOdds betOdds;
    /**
     * Bound to CommonFOWinLinesConfig, unlike the WinLines child of a draw state, which uses
     * CommonFOWinLines.
     */
    @XmlElement(name = "WinLines")
    public CommonFOWinLinesConfig winLines;
    @XmlElement(name = "FreeGames")
    public CommonFOFreeGames freeGames;
    @XmlElement(name = "History")
    public CommonFOHistory history;
    /**
     * Optional Long attribute, null when absent, so unboxing needs a null check.
     */
    @XmlAttribute(name = "round")
    public Long round;

    public CommonFOBetOdds getBetOdds() {
        return betOdds;
    }

    public CommonFOFreeGames getFreeGames() {
        return freeGames;
    }

    public CommonFOHistory getHistory() {
        return history;
    }

    public CommonFOPrizes getPrizes() {
        return prizes;
    }

    public Long getRound() {
        return round;
    }

    public CommonFOWinLinesConfig getWinLines() {
        return winLines;
    }

    public void setBetOdds(CommonFOBetOdds betOdds) {
        this.betOdds = betOdds;
    }

    public void setFreeGames(CommonFOFreeGames freeGames) {
        this.freeGames = freeGames;
    }

    public void setHistory(CommonFOHistory history) {
        this.history = history;
    }

    public void setPrizes(CommonFOPrizes prizes) {
        this.prizes = prizes;
    }

    public void setRound(Long round) {
        this.round = round;
    }

    public void setWinLines(CommonFOWinLinesConfig winLines) {
        this.winLines = winLines;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints history last, after round, which differs from the field declaration order.
        return "GameConfig [prizes=" + prizes + ", betOdds=" + betOdds + ", winLines=" + winLines + ", freeGames=" + freeGames + ", round=" + round + ", history=" + history + "]";
    }

}
