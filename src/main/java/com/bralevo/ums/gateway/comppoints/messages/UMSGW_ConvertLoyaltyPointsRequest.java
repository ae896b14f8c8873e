/*
 * Bundles the details of a loyalty-points conversion: transaction code and date, points amount,
 * conversion type, remote IP, rate, description and rule id, all held as Strings. Unlike the
 * comp-points conversion message, it carries no client type or platform and has no JSON name
 * mapping. Setters fill the fields, and IConvertLoyaltyPointsRequest getters return them exactly
 * as stored; nothing is validated or converted. Correlation handling is inherited from
 * AbstractCorrelationIdGalaxyRequest, and the constructor fixes the MessagesEnum type id.
 */
package com.bralevo.ums.gateway.comppoints.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest;

public class UMSGW_ConvertLoyaltyPointsRequest extends AbstractCorrelationIdGalaxyRequest implements IConvertLoyaltyPointsRequest {

	private static final long serialVersionUID = 4166858607594294798L;
	public static final Integer ID = MessagesEnum.UMSGW_ConvertLoyaltyPointsRequest.getId();
	
	private String transactionCode;
	private String transactionDate;
	/**
	 * Stored as text, so "2500" passes through as "2500", and values such as "-5" or "abc" are
	 * kept just the same; any numeric checks belong to the reader.
	 */
	private String pointsAmount;
	private String convertType;
	private String remoteIp;
	/**
	 * The rate and conversionRuleId are independent strings; nothing here ties a rate to a rule or
	 * fills one from the other.
	 */
	private String conversionRate;
	private String description;
	private String conversionRuleId;
	

	public UMSGW_ConvertLoyaltyPointsRequest(){
		super(ID);
	}
	
	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getConversionRate()
	 */
	@Override
	public String getConversionRate() {
		return conversionRate;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getConversionRuleId()
	 */
	@Override
	public String getConversionRuleId() {
		return conversionRuleId;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getConvertType()
	 */
	@Override
	public String getConvertType() {
		return convertType;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getDescription()
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getPointsAmount()
	 */
	@Override
	public String getPointsAmount() {
		return pointsAmount;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getRemoteIp()
	 */
	@Override
	public String getRemoteIp() {
		return remoteIp;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getTransactionCode()
	 */
	@Override
	public String getTransactionCode() {
		return transactionCode;
	}

	/* (non-Javadoc)
	 * @see com.bralevo.ums.common.types.comppoints.request.IConvertLoyaltyPointsRequest#getTransactionDate()
	 */
	@Override
	public String getTransactionDate() {
		return transactionDate;
	}

	/**
	 * Stores the value as given, null included; a null rate later appears as "conversionRate=null"
	 * in toString.
	 */
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}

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
	 * @param pointsAmount the pointsAmount to set
	 */
	public void setPointsAmount(String pointsAmount) {
		this.pointsAmount = pointsAmount;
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

	public String toString(){
		StringBuilder sb = new StringBuilder();
        // Prints the eight fields in declaration order, each followed by ", ", then the superclass
        // text in brackets. For pointsAmount "10" and convertType "X", with the rest unset, the
        // output begins "UMSGW_ConvertLoyaltyPointsRequest [transactionCode=null,
        // transactionDate=null, pointsAmount=10, convertType=X, ...".
        sb.append("UMSGW_ConvertLoyaltyPointsRequest [transactionCode=").append(transactionCode).append(", ");
        sb.append("transactionDate=").append(transactionDate).append(", ");
        sb.append("pointsAmount=").append(pointsAmount).append(", ");
        sb.append("convertType=").append(convertType).append(", ");
        sb.append("remoteIp=").append(remoteIp).append(", ");
        sb.append("conversionRate=").append(conversionRate).append(", ");
        sb.append("description=").append(description).append(", ");
        sb.append("conversionRuleId=").append(conversionRuleId).append(", ");
        sb.append("[").append(super.toString()).append("]");
        sb.append("]");
        return sb.toString();
	}
}
