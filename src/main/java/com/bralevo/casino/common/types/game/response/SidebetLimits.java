/*
 * Carries the minimum and maximum bet bounds for a set of side bets, a list of progressive coin
 * sizes and a string-keyed map of LimitsData as a plain mutable data object. Values go in through
 * setters and come out through getters, with no checks between them.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SidebetLimits implements IData {
    /**
     * Every bound is a boxed Long, so an unset bound is null rather than 0, and unboxing one into
     * a long without a null check throws NullPointerException.
     */
    private Long playerMinBet;
    private Long playerMaxBet;
    private Long dealerMinBet;
    private Long dealerMaxBet;
    private Long twentyOnePlusThreeMinBet;
    private Long twentyOnePlusThreeMaxBet;
    private Long busterMinBet;
    private Long busterMaxBet;
    private Long luckyLuckyMinBet;
    private Long luckyLuckyMaxBet;
    private Long top3MinBet;
    private Long top3MaxBet;
    private List<Long> progressiveCoinSizes;
    private Long pocketBonusMinBet;
    private Long pocketBonusMaxBet;
    private Long tripsPlusMinBet;
    private Long tripsPlusMaxBet;
    private Long bustBonanzaMinBet;
    private Long bustBonanzaMaxBet;
    private Long freeFortuneMinBet;
    private Long freeFortuneMaxBet;
    private Long perfectPairMinBet;
    private Long perfectPairMaxBet;
    /**
     * This string-keyed map is the only field that toString below leaves out.
     */
    private Map<String, LimitsData> limits;

    @Override
    @GwtIncompatible
    public String toString() {
        // Builds the text by plain string concatenation in field order, so a null field prints as
        // null and the list prints through its own toString.
        return "SidebetLimits [playerMinBet=" + playerMinBet + ", playerMaxBet=" + playerMaxBet
                + ", dealerMinBet=" + dealerMinBet + ", dealerMaxBet=" + dealerMaxBet
                + ", twentyOnePlusThreeMinBet=" + twentyOnePlusThreeMinBet
                + ", twentyOnePlusThreeMaxBet=" + twentyOnePlusThreeMaxBet
                + ", busterMinBet=" + busterMinBet + ", busterMaxBet=" + busterMaxBet
                + ", luckyLuckyMinBet=" + luckyLuckyMinBet + ", luckyLuckyMaxBet=" + luckyLuckyMaxBet
                + ", top3MinBet" + top3MinBet + ", top3MaxBet=" + top3MaxBet
                + ", progressiveCoinSizes" + progressiveCoinSizes
                + ", pocketBonusMinBet" + pocketBonusMinBet + ", pocketBonusMaxBet" + pocketBonusMaxBet
                + ", tripsPlusMinBet" + tripsPlusMinBet + ", tripsPlusMaxBet" + tripsPlusMaxBet
                + ", bustBonanzaMinBet" + bustBonanzaMinBet + ", bustBonanzaMaxBet" + bustBonanzaMaxBet
                + ", freeFortuneMinBet" + freeFortuneMinBet + ", freeFortuneMaxBet" + freeFortuneMaxBet
                + ", perfectPairMinBet" + perfectPairMinBet + ", perfectPairMaxBet" + perfectPairMaxBet
                + "]";
    }
}
