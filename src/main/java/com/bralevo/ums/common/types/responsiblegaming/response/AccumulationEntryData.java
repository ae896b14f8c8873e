/*
 * One dated entry: an OGPMoneyInfo amount paired with an entry date kept as a string that is never
 * parsed here. Unlike its neighbours it implements no interface from the shared API.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class AccumulationEntryData {

    private OGPMoneyInfo amount;
    private String entryDate;

    /**
     *
     * @return amount of entry
     */
    public OGPMoneyInfo getAmount() {
        return amount;
    }

    /**
     *
     * @return date of entry
     */
    public String getEntryDate() {
        return entryDate;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    @Override
    public String toString() {
        // The date prints before the amount, and the amount prints through the OGPMoneyInfo
        // toString.
        return "AccumulationEntryData [entryDate=" + entryDate + ", amount=" + amount + "]";
    }
}
