/*
 * Pairs a balance-type label with an OGPMoneyInfo amount as a simple mutable bean. The type is a
 * free string, so any value, including null, is accepted, and toString prints both fields.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class DynamicBalanceData {
    private static final long serialVersionUID = -6575254622837843053L;
    private String balanceType;
    private OGPMoneyInfo balance;

    public DynamicBalanceData() {
    }

    public OGPMoneyInfo getBalance() {
        return balance;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Stores the reference given, without copying it.
     */
    public void setBalance(final OGPMoneyInfo balance) {
        this.balance = balance;
    }

    public void setBalanceType(final String balanceType) {
        this.balanceType = balanceType;
    }

    @Override
    public String toString() {
        return "DynamicBalanceData [balanceType=" + balanceType + ", balance=" + balance + "]";
    }

}
