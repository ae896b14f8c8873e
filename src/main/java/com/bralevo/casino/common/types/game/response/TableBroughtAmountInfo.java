/*
 * Adds a total transfer amount and a count of transfer FSBs to the inherited game info, with
 * Lombok-generated accessors.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TableBroughtAmountInfo extends AbstractCasinoGameInfo {
    /**
     * Boxed, so it stays null until set.
     */
    private Long totalTransferAmountInCents;
    private Integer totalTransferFSBs;

    @Override
    @GwtIncompatible
    public String toString() {
        return "TableBroughtAmountInfo[totalTransferAmountInCents=" + totalTransferAmountInCents
                + ", totalTransferFSBs=" + totalTransferFSBs + ", " + super.toString() + ']';
    }
}
