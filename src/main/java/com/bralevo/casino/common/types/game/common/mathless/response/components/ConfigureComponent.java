/*
 * Data component pairing a total bet with a coin value, both boxed and null until set.
 */
package com.bralevo.casino.common.types.game.common.mathless.response.components;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

public class ConfigureComponent implements IData {

    /**
     * The total is a Long while coin is an Integer, so the total can exceed the int range that
     * coin is held in; nothing here checks how the two relate.
     */
    private Long totalBet;
    private Integer coin;

    public Integer getCoin() {
        return coin;
    }

    public Long getTotalBet() {
        return totalBet;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public void setTotalBet(Long totalBet) {
        this.totalBet = totalBet;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        return "ConfigureComponent{" +
                "totalBet=" + totalBet +
                ", coin=" + coin +
                '}';
    }
}
