/*
 * Holds the codes, the last date and the transfer totals of a table money transaction on top of
 * the inherited game info, with Lombok getters and setters for each field.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TableMoneyTransactionInfo extends AbstractCasinoGameInfo {
    private String aamsCode;
    private String lastRopCode;
    private String lastRopDate;
    /**
     * Kept as a Double, unlike the Long used for the same name in TableBroughtAmountInfo.
     */
    private Double totalTransferAmountInCents;
    private Integer totalTransferFSBs;

    @Override
    @GwtIncompatible
    public String toString() {
        return "RegulatorLoginInfo [aamsCode=" + aamsCode + ", lastRopCode=" + lastRopCode
                + ", lastRopDate=" + lastRopDate + ", totalTransferAmountInCents=" + totalTransferAmountInCents
                + ", totalTransferFSBs=" + totalTransferFSBs + ", " + super.toString() + "]";
    }
}
