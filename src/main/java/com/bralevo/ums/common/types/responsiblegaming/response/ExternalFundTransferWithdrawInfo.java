/*
 * Carries the result of an external fund transfer withdrawal: action wrappers, redirect data and
 * transaction data, along with the correlation-id state of the base class. Values go in through
 * the setters and come back unchanged through the getters. Until a setter is called, its field
 * reads as null.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;
import com.bralevo.ums.common.types.payments.pojo.galaxy.RedirectDataPojo;
import com.bralevo.ums.common.types.payments.pojo.galaxy.TransactionDataPojo;

import java.util.List;

public class ExternalFundTransferWithdrawInfo extends AbstractCorrelationIdInfo implements IInfo {

    private static final long serialVersionUID = 1L;

    private List<ActionDataWrapper> actions;
    private RedirectDataPojo redirectData;
    private TransactionDataPojo transactionData;

    /**
     * Hands back the same list object that was set, so edits made through it change this response.
     */
    public List<ActionDataWrapper> getActions() {
        return this.actions;
    }

    public RedirectDataPojo getRedirectData() {
        return this.redirectData;
    }

    public TransactionDataPojo getTransactionData() {
        return this.transactionData;
    }

    public void setActions(List<ActionDataWrapper> actions) {
        this.actions = actions;
    }

    public void setRedirectData(RedirectDataPojo redirectData) {
        this.redirectData = redirectData;
    }

    public void setTransactionData(TransactionDataPojo transactionData) {
        this.transactionData = transactionData;
    }

    @Override
    public String toString() {
        // Appends the base class text in brackets directly after actions without a separator, as
        // in "...actions=[x][base]]".
        return "ExternalFundTransferWithdrawInfo " + "[transactionData=" + this.transactionData + ", " + "redirectData=" + this.redirectData + ", " + "actions=" + this.actions + "[" + super.toString() + "]" + "]";
    }

}
