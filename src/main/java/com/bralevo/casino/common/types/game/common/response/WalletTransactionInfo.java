package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.List;
import java.util.Map;

/**
 * Contains details of the wallet transaction.
 *
 */
public class WalletTransactionInfo implements IInfo {

    /**
     * Every field is nullable and set independently; nothing here ties transactionCode to
     * transactionCodeInUms or checks that either is present.
     */
    private String transactionCode;

    private String systemId;

    private String actionType;

    private String transactionCodeInUms;

    /**
     * Kept as a string; no date format is parsed or enforced here.
     */
    private String transactionDateInUms;

    private String descriptionTemplateKey;

    /**
     * Map fields are stored and returned as given, so changes made by the caller show up in this
     * object.
     */
    private Map<String, String> templateTags;

    private String clientType;

    private String clientPlatform;

    /**
     * Nothing here checks that the amount matches the sum of balanceChanges.
     */
    private OGPMoneyInfo amount;

    private List<BalanceChangeResultInfo> balanceChanges;

    private String remoteSessionCode;

    /**
     * A free string; nothing here limits it to particular values.
     */
    private String direction;

    private Map<String, String> transactionExtraParameters;

    public String getActionType() {
        return actionType;
    }

    public OGPMoneyInfo getAmount() {
        return amount;
    }

    public List<BalanceChangeResultInfo> getBalanceChanges() {
        return balanceChanges;
    }

    public String getClientPlatform() {
        return clientPlatform;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDescriptionTemplateKey() {
        return descriptionTemplateKey;
    }

    public String getDirection() {
        return direction;
    }

    public String getRemoteSessionCode() {
        return remoteSessionCode;
    }

    public String getSystemId() {
        return systemId;
    }

    public Map<String, String> getTemplateTags() {
        return templateTags;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionCodeInUms() {
        return transactionCodeInUms;
    }

    public String getTransactionDateInUms() {
        return transactionDateInUms;
    }

    public Map<String, String> getTransactionExtraParameters() {
        return transactionExtraParameters;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAmount(OGPMoneyInfo amount) {
        this.amount = amount;
    }

    public void setBalanceChanges(List<BalanceChangeResultInfo> balanceChanges) {
        this.balanceChanges = balanceChanges;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setDescriptionTemplateKey(String descriptionTemplateKey) {
        this.descriptionTemplateKey = descriptionTemplateKey;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRemoteSessionCode(String remoteSessionCode) {
        this.remoteSessionCode = remoteSessionCode;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setTemplateTags(Map<String, String> templateTags) {
        this.templateTags = templateTags;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setTransactionCodeInUms(String transactionCodeInUms) {
        this.transactionCodeInUms = transactionCodeInUms;
    }

    public void setTransactionDateInUms(String transactionDateInUms) {
        this.transactionDateInUms = transactionDateInUms;
    }

    public void setTransactionExtraParameters(Map<String, String> transactionExtraParameters) {
        this.transactionExtraParameters = transactionExtraParameters;
    }

    @Override
    @GwtIncompatible
    public String toString() {
        // Maps and lists are printed through their own toString, and amount through OGPMoneyInfo's
        // toString.
        final StringBuilder sb = new StringBuilder();
        sb.append("WalletTransactionInfo").append(" [");
        // The fields print in declaration order; keep this order in step if fields are added.
        sb.append("transactionCode=").append(transactionCode);
        sb.append(", ");
        sb.append("systemId=").append(systemId);
        sb.append(", ");
        sb.append("actionType=").append(actionType);
        sb.append(", ");
        sb.append("transactionCodeInUms=").append(transactionCodeInUms);
        sb.append(", ");
        sb.append("transactionDateInUms=").append(transactionDateInUms);
        sb.append(", ");
        sb.append("descriptionTemplateKey=").append(descriptionTemplateKey);
        sb.append(", ");
        sb.append("templateTags=").append(templateTags);
        sb.append(", ");
        sb.append("clientType=").append(clientType);
        sb.append(", ");
        sb.append("clientPlatform=").append(clientPlatform);
        sb.append(", ");
        sb.append("amount=").append(amount);
        sb.append(", ");
        sb.append("balanceChanges=").append(balanceChanges);
        sb.append(", ");
        sb.append("remoteSessionCode=").append(remoteSessionCode);
        sb.append(", ");
        sb.append("direction=").append(direction);
        sb.append(", ");
        sb.append("transactionExtraParameters=").append(transactionExtraParameters);
        sb.append("]");
        return sb.toString();
    }
}
