/*
 * Money conversion terms of a loyalty-points response: the rule id, the rate and the minimum, all
 * held as unparsed strings that are set and read back unchanged. One instance sits in
 * GetLoyaltyPointsConversionDetailsInfo, beside the list of bonus options whose records repeat
 * these three fields.
 */
package com.bralevo.ums.common.types.comppoints.response;

public class LoyaltyPointsMoneyConversionDetailsData {

	private String conversionRate;
	private String conversionRuleId;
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
		final StringBuilder builder = new StringBuilder ();
		builder.append ("LoyaltyPointsMoneyConversionDetailsData [");
		builder.append ("conversionRuleId=");
		builder.append (conversionRuleId);
		builder.append (", conversionRate=");
		builder.append (conversionRate);
		builder.append (", minimumConversion=");
		builder.append (minimumConversion);
		builder.append ("]");
		return builder.toString ();
	}
}
