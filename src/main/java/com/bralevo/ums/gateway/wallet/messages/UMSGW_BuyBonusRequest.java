/*
 * Carries a bonus purchase: a transaction code and date as strings, an OGPMoneyInfo amount, a list
 * of KeyValue parameters and the remote IP. The constructor tags it with its MessagesEnum id and
 * setters fill the rest. toString renders each field and then the parent's text.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.system.common.types.galaxy.KeyValue;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IBuyBonus;

import java.util.List;

public class UMSGW_BuyBonusRequest extends AbstractCorrelationIdGalaxyRequest implements IBuyBonus {

    public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_BuyBonusRequest.getId();
    private static final long serialVersionUID = 1L;
    private String transactionCode;
    /**
     * Held as an unparsed string; no format is checked here, so whatever the sender supplies is
     * passed on.
     */
    private String transactionDate;
    private OGPMoneyInfo amount;
    private List<KeyValue> parameters;
    private String remoteIp;

    public UMSGW_BuyBonusRequest() {
        super(ID);
    }

    public OGPMoneyInfo getAmount() {
        return amount;
    }

    public List<KeyValue> getParameters() {
        return parameters;
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this request and its toString.
     */
    public void setParameters(List<KeyValue> parameters) {
        this.parameters = parameters;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Relies on the toString() of OGPMoneyInfo and of the list elements to render amount and
     * parameters. A null list prints as parameters=null and an empty one as parameters=[].
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BuyBonusRequest [");
        builder.append("transactionCode=");
        builder.append(transactionCode);
        builder.append(", transactionDate=");
        builder.append(transactionDate);
        builder.append(", amount=");
        builder.append(amount);
        builder.append(", parameters=");
        builder.append(parameters);
        builder.append(", remoteIp=");
        builder.append(remoteIp);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
