/*
 * Bundles the details of a comp-points conversion: transaction code and date, comps amount,
 * conversion type, rate, rule id and description, plus client type, platform and remote IP. Every
 * value is a String, so no parsing or range checking happens here, and whatever format the sender
 * used reaches readers of IConvertCompPointsRequest unchanged. Correlation handling comes from
 * AbstractCorrelationIdGalaxyRequest, and the MessagesEnum type id is set in the only constructor.
 * Fields stay null until their setter runs.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.google.gson.annotations.SerializedName;
import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.comppoints.request.IConvertCompPointsRequest;

public class UMSGW_ConvertCompPointsRequest extends AbstractCorrelationIdGalaxyRequest implements IConvertCompPointsRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_ConvertCompPointsRequest.getId();
	
	private String transactionCode;
	private String transactionDate;
	/**
	 * Kept as text, so "150" stays "150" and a value such as "abc" is stored too; numeric
	 * conversion and validation are left to whoever reads it.
	 */
	private String compsAmount;
	private String convertType;
	
	/**
	 * Gson emits this field as "clienttype" and, when reading, also takes "clientType",
	 * "ClientType" or "Clienttype". Any other casing is ignored, and if several accepted spellings
	 * arrive, the last one read is kept.
	 */
	@SerializedName(value = "clienttype", alternate = {"clientType", "ClientType", "Clienttype"})
	private String clientType;
	
	private String clientPlatform;
	private String remoteIp;
	/**
	 * The rate is free text, like the rule id; nothing here checks that the two agree.
	 */
	private String conversionRate;
	private String description;
	private String conversionRuleId;
	
	public UMSGW_ConvertCompPointsRequest() {
		super(ID);
	}
	
	@Override
	public String getClientPlatform() {
		return clientPlatform;
	}

	@Override
	public String getClientType() {
		return clientType;
	}

	@Override
	public String getCompsAmount() {
		return compsAmount;
	}

	@Override
	public String getConversionRate() {
		return conversionRate;
	}

	@Override
	public String getConversionRuleId() {
		return conversionRuleId;
	}

	@Override
	public String getConvertType() {
		return convertType;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getRemoteIp() {
		return remoteIp;
	}

	@Override
	public String getTransactionCode() {
		return transactionCode;
	}

	@Override
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * @param clientPlatform the clientPlatform to set
	 */
	public void setClientPlatform(String clientPlatform) {
		this.clientPlatform = clientPlatform;
	}

	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * @param compsAmount the compsAmount to set
	 */
	public void setCompsAmount(String compsAmount) {
		this.compsAmount = compsAmount;
	}

	/**
	 * @param conversionRate the conversionRate to set
	 */
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}
	
	/**
	 * @param conversionRuleId the conversionRuleId to set
	 */
	public void setConversionRuleId(String conversionRuleId) {
		this.conversionRuleId = conversionRuleId;
	}

	/**
	 * @param convertType the convertType to set
	 */
	public void setConvertType(String convertType) {
		this.convertType = convertType;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param remoteIp the remoteIp to set
	 */
	public void setRemoteIp(String remoteIp) {
		this.remoteIp = remoteIp;
	}

	/**
	 * @param transactionCode the transactionCode to set
	 */
	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	/**
	 * @param transactionDate the transactionDate to set
	 */
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
	
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints all ten fields in declaration order, then the superclass text in brackets. With
        // only transactionCode "T1" set, the output begins "UMSGW_ConvertCompPointsRequest
        // [transactionCode=T1, transactionDate=null, compsAmount=null, ...". Unlike the cashier
        // requests, no field is masked.
        sb.append("UMSGW_ConvertCompPointsRequest [transactionCode=").append(transactionCode).append(", ");
        sb.append("transactionDate=").append(transactionDate).append(", ");
        sb.append("compsAmount=").append(compsAmount).append(", ");
        sb.append("convertType=").append(convertType).append(", ");
        sb.append("clientType=").append(clientType).append(", ");
        sb.append("clientPlatform=").append(clientPlatform).append(", ");
        sb.append("remoteIp=").append(remoteIp).append(", ");
        sb.append("conversionRate=").append(conversionRate).append(", ");
        sb.append("description=").append(description).append(", ");
        sb.append("conversionRuleId=").append(conversionRuleId).append(", ");
        sb.append("[").append(super.toString()).append("]");
        sb.append("]");
        return sb.toString();
    }
}
