/*
 * One bonus option that loyalty points can be converted into. It holds the bonus's name, product,
 * play type and template code, plus the conversion's rule id and rate, a minimum, a points cap and
 * a golden chip value. All values are plain strings held as given, with no parsing or range
 * checks, and are null until set. Instances are listed in a GetLoyaltyPointsConversionDetailsInfo
 * response.
 */
package com.bralevo.ums.common.types.comppoints.response;

public class LoyaltyPointsBonusConversionDetailsData {

	private String bonusName;
	private String bonusPlayType;
	private String bonusProduct;
	private String bonusTemplateCode;
	/**
	 * conversionRate, minimumConversion and maxPointsAmount hold numbers as text, so a caller
	 * comparing them must parse them itself, and nothing here keeps the minimum at or below the
	 * cap.
	 */
	private String conversionRate;
	private String conversionRuleId;
	private String goldenChipValue;
	private String maxPointsAmount;
	private String minimumConversion;
	
	public String getBonusName() {
		return bonusName;
	}
	public String getBonusPlayType() {
		return bonusPlayType;
	}
	public String getBonusProduct() {
		return bonusProduct;
	}
	public String getBonusTemplateCode() {
		return bonusTemplateCode;
	}
	public String getConversionRate() {
		return conversionRate;
	}
	public String getConversionRuleId() {
		return conversionRuleId;
	}
	public String getGoldenChipValue() {
		return goldenChipValue;
	}
	public String getMaxPointsAmount() {
		return maxPointsAmount;
	}
	public String getMinimumConversion() {
		return minimumConversion;
	}
	public void setBonusName(String bonusName) {
		this.bonusName = bonusName;
	}
	public void setBonusPlayType(String bonusPlayType) {
		this.bonusPlayType = bonusPlayType;
	}
	public void setBonusProduct(String bonusProduct) {
		this.bonusProduct = bonusProduct;
	}
	public void setBonusTemplateCode(String bonusTemplateCode) {
		this.bonusTemplateCode = bonusTemplateCode;
	}
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}
	public void setConversionRuleId(String conversionRuleId) {
		this.conversionRuleId = conversionRuleId;
	}
	public void setGoldenChipValue(String goldenChipValue) {
		this.goldenChipValue = goldenChipValue;
	}
	public void setMaxPointsAmount(String maxPointsAmount) {
		this.maxPointsAmount = maxPointsAmount;
	}
	public void setMinimumConversion(String minimumConversion) {
		this.minimumConversion = minimumConversion;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder ();
		builder.append ("LoyaltyPointsBonusConversionDetailsData [");
		builder.append ("conversionRuleId=");
		builder.append (conversionRuleId);
		builder.append (", conversionRate=");
		builder.append (conversionRate);
		builder.append (", minimumConversion=");
		builder.append (minimumConversion);
		builder.append (", bonusProduct=");
		builder.append (bonusProduct);
		builder.append (", bonusPlayType=");
		builder.append (bonusPlayType);
		builder.append (", bonusTemplateCode=");
		builder.append (bonusTemplateCode);
		builder.append (", bonusName=");
		builder.append (bonusName);
		builder.append (", goldenChipValue=");
		builder.append (goldenChipValue);
		builder.append (", maxPointsAmount=");
		builder.append (maxPointsAmount);
		builder.append ("]");
		return builder.toString ();
	}
}
