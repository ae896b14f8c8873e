/*
 * Holds table balance data on top of the fields inherited from AbstractCasinoGameInfo: several
 * codes, a balance version, the balance and its change as Double, and a free spins count.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TableBalanceInfo extends AbstractCasinoGameInfo {
    private String aamsCode;
    private String ropCode;
    private String ropTimestamp;
    private Long balanceVersion;
    private Double balanceChange;
    private Double balance;
    private Integer freeSpinsCount;
    private String tableSessionCode;

    @Override
    @GwtIncompatible
    public String toString() {
        // The inherited fields come last, appended through super.toString().
        return "TableBalanceInfo [aamsCode=" + aamsCode + ", aamsCode=" + aamsCode + ", ropDate=" + ropCode
                + ", ropTimestamp=" + ropTimestamp + ", balanceVersion=" + balanceVersion
                + ", balanceChange=" + balanceChange + ", balance=" + balance
                + ", freeSpinsCount=" + freeSpinsCount + ", " + super.toString() + "]";
    }
}
