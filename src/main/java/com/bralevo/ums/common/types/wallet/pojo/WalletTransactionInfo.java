/*
 * Holds one wallet transaction as a mutable bean: its codes and date, the action type and
 * direction, client details, the amount, a list of balance changes, regulator data, and free-form
 * string maps for template tags and extra parameters. Values go in only through the setters and
 * come out through the getters. There are no checks, defaults or derived fields, so every field
 * starts as null. GetBalanceHistoryInfo carries a list of these objects, and its toString prints
 * each one through the toString here.
 */
package com.bralevo.ums.common.types.wallet.pojo;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;
import com.bralevo.ums.common.types.BalanceChangeResultInfo;

import java.util.List;
import java.util.Map;

public class WalletTransactionInfo {

	/**
	 * Each field is stored and returned as the reference given. Lists and maps are not copied
	 * here, so a caller that changes a collection after calling a setter also changes what this
	 * object holds.
	 */
	private String transactionCode;
	private String systemId;
	private String actionType;
	private String transactionCodeInUms;
	private String transactionDateInUms;
	private String descriptionTemplateKey;
	/**
	 * descriptionTemplateKey and templateTags are kept as separate values; nothing here resolves
	 * the key or fills in the tags.
	 */
	private Map<String, String> templateTags;
	private String clientType;
	private String clientPlatform;
	private OGPMoneyInfo amount;
	private List<BalanceChangeResultInfo> balanceChanges;
	private String remoteSessionCode;
	/**
	 * Held as a free string; no set of allowed values is enforced here.
	 */
	private String direction;
	private RegulatorData regulatorData;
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

	public RegulatorData getRegulatorData() {
		return regulatorData;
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

	public void setRegulatorData(RegulatorData regulatorData) {
		this.regulatorData = regulatorData;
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
	public String toString() {
		// Writes the fields in declaration order as name=value pairs. StringBuilder.append prints
		// a null field as null and prints lists and maps through their own toString, for example
		// amount=null, templateTags={}. A new field has to be appended here by hand, or it will
		// not appear in the output.
		StringBuilder builder = new StringBuilder();
		builder.append("WalletTransactionInfo [transactionCode=");
		builder.append(transactionCode);
		builder.append(", systemId=");
		builder.append(systemId);
		builder.append(", actionType=");
		builder.append(actionType);
		builder.append(", transactionCodeInUms=");
		builder.append(transactionCodeInUms);
		builder.append(", transactionDateInUms=");
		builder.append(transactionDateInUms);
		builder.append(", descriptionTemplateKey=");
		builder.append(descriptionTemplateKey);
		builder.append(", templateTags=");
		builder.append(templateTags);
		builder.append(", clientType=");
		builder.append(clientType);
		builder.append(", clientPlatform=");
		builder.append(clientPlatform);
		builder.append(", amount=");
		builder.append(amount);
		builder.append(", balanceChanges=");
		builder.append(balanceChanges);
		builder.append(", remoteSessionCode=");
		builder.append(remoteSessionCode);
		builder.append(", direction=");
		builder.append(direction);
		builder.append(", regulatorData=");
		builder.append(regulatorData);
		builder.append(", transactionExtraParameters=");
		builder.append(transactionExtraParameters);
		builder.append("]");
		return builder.toString();
	}

}
