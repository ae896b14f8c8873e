/*
 * Carries an external fund-transfer deposit request: an OGPMoneyInfo amount and a list of
 * UMSStringKeyValuePair parameters, read through IExternalFundTransferDepositRequest. The only
 * constructor takes no arguments and passes ID to the superclass. Both fields are filled later
 * through setters, and toString prints them followed by the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.UMSStringKeyValuePair;
import com.bralevo.ums.common.types.responsiblegaming.request.IExternalFundTransferDepositRequest;

import java.util.List;

public class UMSGW_ExternalFundTransferDepositRequest extends AbstractCorrelationIdGalaxyRequest implements
        IExternalFundTransferDepositRequest {

    private static final long serialVersionUID = 1L;
    public static final Integer ID = MessagesEnum.UMSGW_ExternalFundTransferDepositRequest.getId();

    /**
     * Stored by reference without validation, so a null amount is accepted.
     */
    private OGPMoneyInfo amount;
    /**
     * The caller's list is kept as given, with no copy, no null check and no check for duplicate
     * keys.
     */
    private List<UMSStringKeyValuePair> parameters;

    public UMSGW_ExternalFundTransferDepositRequest() {
        super(ID);
    }

    @Override
    public OGPMoneyInfo getAmount() {
        return amount;
    }

    @Override
    public List<UMSStringKeyValuePair> getParameters() {
        return parameters;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    public void setParameters(List<UMSStringKeyValuePair> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // amount and each pair are printed through their own toString methods, and the list prints
        // in bracketed form.
        builder.append("UMSGW_ExternalFundTransferDepositRequest [amount=").append(amount).append(", parameters=")
                .append(parameters).append(", [").append(super.toString()).append("]]");
        return builder.toString();
    }

}
