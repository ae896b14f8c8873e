/*
 * Carries an external fund transfer balance as a money object, plus the correlation-id data of its
 * base class.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class GetExternalFundTransferBalanceInfo extends AbstractCorrelationIdInfo implements IInfo {

    /**
     * Stays null until setBalance is called; the class declares no serialization id of its own.
     */
    private OGPMoneyInfo balance;

    public OGPMoneyInfo getBalance() {
        return this.balance;
    }

    public void setBalance(OGPMoneyInfo balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "GetExternalFundTransferBalanceInfo " + "[balance=" + this.balance + ", [" + super.toString() + "]" + "]";
    }

}
