/*
 * Plain holder for one bonus conversion rule: rule id, rate and minimum as strings, plus the bonus
 * product, play type, template code and name. Unlike the Info classes here, it extends nothing and
 * implements no interface, so it has no correlation id and no serial version. It is filled by
 * setters and read by getters, with toString for logging.
 */
package com.bralevo.ums.common.types.comppoints.response;

/**
 * This class contains essential data related to a single record of comps points bonus conversions details with its business methods
 *
 */
public class CompsBonusConversionDetailsData {
	
	/**
	 * The rate and minimum are kept as text, so callers must parse them before any arithmetic, and
	 * no format is checked here.
	 */
	private String conversionRuleId;
	private String conversionRate;
	private String minimumConversion;
	private String bonusProduct;
	private String bonusPlayType;
	private String bonusTemplateCode;
	private String bonusName;

        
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

	public String getMinimumConversion() {
		return minimumConversion;
	}

	/**
	 * Setters assign values as given, with no trimming and no empty-to-null mapping, unlike
	 * setCurrency in ComppointsInformationInfo.
	 */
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

	public void setMinimumConversion(String minimumConversion) {
		this.minimumConversion = minimumConversion;
	}

	/**
	 * Lists the fields in declaration order, rule id first and bonus name last, and null fields
	 * print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CompsBonusConversionDetailsData [conversionRuleId=");
		builder.append(conversionRuleId);
		builder.append(", conversionRate=");
		builder.append(conversionRate);
		builder.append(", minimumConversion=");
		builder.append(minimumConversion);
		builder.append(", bonusProduct=");
		builder.append(bonusProduct);
		builder.append(", bonusPlayType=");
		builder.append(bonusPlayType);
		builder.append(", bonusTemplateCode=");
		builder.append(bonusTemplateCode);
		builder.append(", bonusName=");
		builder.append(bonusName);
		builder.append("]");
		return builder.toString();
	}

}
