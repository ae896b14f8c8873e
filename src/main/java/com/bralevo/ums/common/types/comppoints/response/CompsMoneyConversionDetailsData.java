/*
 * Holds one money conversion rule as three strings: rule id, rate and minimum. These are the same
 * first three fields as CompsBonusConversionDetailsData, without the bonus details, and it is a
 * standalone class with no parent or interface.
 */
package com.bralevo.ums.common.types.comppoints.response;

/**
 * This class represents comps points money conversions details response
 *
 */
public class CompsMoneyConversionDetailsData {
	
	/**
	 * Values are stored as text exactly as set, with no parsing or range check.
	 */
	private String conversionRuleId;
	private String conversionRate;
	private String minimumConversion;
	
	public String getConversionRate() {
		return conversionRate;
	}
	public String getConversionRuleId() {
		return conversionRuleId;
	}
	public String getMinimumConversion() {
		return minimumConversion;
	}

	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}
	public void setConversionRuleId(String conversionRuleId) {
		this.conversionRuleId = conversionRuleId;
	}
	public void setMinimumConversion(String minimumConversion) {
		this.minimumConversion = minimumConversion;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CompsMoneyConversionDetailsData [conversionRuleId=");
		builder.append(conversionRuleId);
		builder.append(", conversionRate=");
		builder.append(conversionRate);
		builder.append(", minimumConversion=");
		builder.append(minimumConversion);
		builder.append("]");
		return builder.toString();
	}

}
