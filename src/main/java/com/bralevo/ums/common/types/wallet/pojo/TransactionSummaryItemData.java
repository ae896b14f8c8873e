/*
 * Summarises one transaction type as a label with two OGPMoneyInfo amounts, one for real money and
 * one for bonus money. The amounts are independent fields and no total is kept, so a caller that
 * needs one must add them itself. Either amount may be null.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class TransactionSummaryItemData {
    private static final long serialVersionUID = 1327995190628190572L;
    private String type;
    private OGPMoneyInfo real;
    private OGPMoneyInfo bonus;

    public TransactionSummaryItemData() {
    }

    public OGPMoneyInfo getBonus() {
        return bonus;
    }

    public OGPMoneyInfo getReal() {
        return real;
    }

    public String getType() {
        return type;
    }

    public void setBonus(final OGPMoneyInfo bonus) {
        this.bonus = bonus;
    }

    public void setReal(final OGPMoneyInfo real) {
        this.real = real;
    }

    public void setType(final String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TransactionSummaryItemData [type=" + type + ", real=" + real + ", bonus=" + bonus + "]";
    }
}
