/*
 * Carries a fund transfer between a source and a target wallet. It holds behavior, action type,
 * description, transaction code and date, an OGPMoneyInfo amount, and client details: type,
 * platform, channel and promotion code. The constructor tags it with its MessagesEnum id and
 * setters fill the rest. When read through Gson, clientType is matched from several key spellings,
 * and toString lists every field and then the parent's text.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IFundTransferRequest;

public class UMSGW_FundTransferRequest extends AbstractCorrelationIdGalaxyRequest implements IFundTransferRequest {

    public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_FundTransferRequest.getId();
    /**
     * Fixed serialization version; changing it stops instances written under this value from being
     * deserialized.
     */
    private static final long serialVersionUID = -5996046762797744423L;
    private String behavior;
    private String transactionCode;
    private String transactionDate;
    private OGPMoneyInfo amount;
    private String actionType;
    private String description;
    private String sourceFTWallet;
    private String targetFTWallet;
    /**
     * Gson writes this field under the key clienttype and, when reading, also accepts clientType,
     * ClientType and Clienttype, so senders using any of these spellings fill the same field.
     */
    @SerializedName(alternate = {"clientType", "ClientType", "Clienttype"}, value = "clienttype")
    private String clientType;

    public String getClientType() {
        return clientType;
    }

    /**
     * Returns a field declared further down. Java allows this forward reference because fields are
     * members of the whole class, not tied to declaration order.
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    public String getClientChannel() {
        return clientChannel;
    }

    public String getClientPlatform() {
        return clientPlatform;
    }

    private String clientPlatform;
    private String promotionCode;
    private String clientChannel;

    public UMSGW_FundTransferRequest() {
        super(ID);
    }

    public String getActionType() {
        return actionType;
    }

    public OGPMoneyInfo getAmount() {
        return amount;
    }

    public String getBehavior() {
        return behavior;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceFTWallet() {
        return sourceFTWallet;
    }

    public String getTargetFTWallet() {
        return targetFTWallet;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSourceFTWallet(String sourceFTWallet) {
        this.sourceFTWallet = sourceFTWallet;
    }

    public void setTargetFTWallet(String targetFTWallet) {
        this.targetFTWallet = targetFTWallet;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setClientChannel(String clientChannel) {
        this.clientChannel = clientChannel;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    /**
     * Prints the client fields after the wallet fields. For example, promotion code P1 with
     * nothing else set ends in clientType=null, clientPlatform=null, promotionCode=P1,
     * clientChannel=null, [parent text]]. The amount is rendered by OGPMoneyInfo's own toString().
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FundTransferRequest [behavior=");
        builder.append(behavior);
        builder.append(", transactionCode=");
        builder.append(transactionCode);
        builder.append(", transactionDate=");
        builder.append(transactionDate);
        builder.append(", amount=");
        builder.append(amount);
        builder.append(", actionType=");
        builder.append(actionType);
        builder.append(", description=");
        builder.append(description);
        builder.append(", sourceFTWallet=");
        builder.append(sourceFTWallet);
        builder.append(", targetFTWallet=");
        builder.append(targetFTWallet);
        builder.append(", clientType=");
        builder.append(this.clientType);
        builder.append(", clientPlatform=");
        builder.append(this.clientPlatform);
        builder.append(", promotionCode=");
        builder.append(this.promotionCode);
        builder.append(", clientChannel=");
        builder.append(this.clientChannel);
        builder.append(", [");
        builder.append(super.toString());
        builder.append("]");
        builder.append("]");
        return builder.toString();
    }

}
