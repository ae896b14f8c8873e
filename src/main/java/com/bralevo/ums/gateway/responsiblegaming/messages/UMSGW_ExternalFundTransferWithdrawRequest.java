/*
 * Carries a withdrawal request for an external fund transfer as a mutable bean. The no-arg
 * constructor tags it with the message ID, the setters fill the amount, flush flag and key-value
 * parameters, and the interface getters hand them back to whatever reads it as an
 * IExternalFundTransferWithdrawRequest. Every field stays null until its setter is called.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.UMSStringKeyValuePair;
import com.bralevo.ums.common.types.responsiblegaming.request.IExternalFundTransferWithdrawRequest;

import java.util.List;

public class UMSGW_ExternalFundTransferWithdrawRequest
extends AbstractCorrelationIdGalaxyRequest
implements IExternalFundTransferWithdrawRequest {
    private static final long serialVersionUID = 1L;
    /**
     * Read once from MessagesEnum at class load and passed to the base constructor, so every
     * instance carries the same type tag.
     */
    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferWithdrawRequest.getId();
    
    private OGPMoneyInfo amount;
    /**
     * Boxed Boolean, so an unset flag reads as null rather than false, and readers must handle all
     * three states.
     */
    private Boolean flushFunds;
    private List<UMSStringKeyValuePair> parameters;
    
    public UMSGW_ExternalFundTransferWithdrawRequest() {
        super(ID);
    }

    @Override
    public OGPMoneyInfo getAmount() {
        return amount;
    }

    @Override
    public Boolean getFlushFunds() {
        return flushFunds;
    }

    @Override
    public List<UMSStringKeyValuePair> getParameters() {
        return parameters;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    public void setFlushFunds(Boolean flushFunds) {
        this.flushFunds = flushFunds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getParameters.
     */
    public void setParameters(List<UMSStringKeyValuePair> parameters) {
        this.parameters = parameters;
    }

    /**
     * Appends the base class's own toString inside brackets after this class's fields.
     */
    @Override
    public String toString() {
        return "UMSGW_ExternalFundTransferWithdrawRequest "
                + "[amount=" + amount
                + ", flushFunds=" + flushFunds
                + ", parameters=" + parameters
                + ", [" + super.toString() + "]]";
    }
    
}
