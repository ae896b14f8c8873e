/*
 * Response payload for a deposit listener that pairs redirect data with transaction data, both
 * payment pojo types, on top of AbstractCorrelationIdInfo. Either value may be null, because
 * nothing initialises them.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.payments.pojo.galaxy.RedirectDataPojo;
import com.bralevo.ums.common.types.payments.pojo.galaxy.TransactionDataPojo;

/**
 * Info for the deposit listener, holding redirect and transaction data.
 */
public class DepositListenerInfo extends AbstractCorrelationIdInfo implements IInfo {

    private RedirectDataPojo    redirectData;
    private TransactionDataPojo transactionData;

    public RedirectDataPojo getRedirectData() {
        return redirectData;
    }

    public TransactionDataPojo getTransactionData() {
        return transactionData;
    }

    public void setRedirectData(RedirectDataPojo redirectData) {
        this.redirectData = redirectData;
    }

    public void setTransactionData(TransactionDataPojo transactionData) {
        this.transactionData = transactionData;
    }

    @Override
    public String toString() {
        // Relies on each pojo's own toString for its part of the text; a null field prints as null
        // instead of throwing.
        return "DepositListenerInfo [redirectData=" + redirectData + ", transactionData=" + transactionData + ", [" + super.toString() + "]]";
    }
}
