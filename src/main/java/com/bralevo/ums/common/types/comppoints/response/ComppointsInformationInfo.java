/*
 * Comp points summary returned under a correlation id. It carries total, convert, min and ratio as
 * nullable Doubles plus a currency code, each set one by one through setters.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * This class contains all data returned as a result of comps points information request with its business methods
 *
 */
public class ComppointsInformationInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	
	
	/**
	 * All numeric fields are boxed Doubles, so each stays null until set, and unboxing a null into
	 * a double throws NullPointerException.
	 */
	private Double convert;
	private String currency;
	private Double min;
	private Double ratio;
	private Double total;
    
    
	public Double getConvert() {
		return convert;
	}
	
	
	public String getCurrency() {
		return currency;
	}
	
	
	public Double getMin() {
		return min;
	}
	
	
	public Double getRatio() {
		return ratio;
	}
	
	
	public Double getTotal() {
		return total;
	}
	
	

	public void setConvert(Double convert) {
		this.convert = convert;
	}
	
	/**
	 * Only the exact empty string is mapped; a blank string such as a single space is stored
	 * unchanged, and null stays null.
	 */
	public void setCurrency(String currency) {
		// an empty string is stored as null
		this.currency = "".equals(currency) ? null : currency;
	}
	
	public void setMin(Double min) {
		this.min = min;
	}
	
	public void setRatio(Double ratio) {
		this.ratio = ratio;
	}
	
	public void setTotal(Double total) {
		this.total = total;
	}
	
	
	/**
	 * Prints total first, then convert, min, ratio and currency, then the parent's text in nested
	 * brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComppointsInformationInfo [total=");
		builder.append(total);
		builder.append(", convert=");
		builder.append(convert);
		builder.append(", min=");
		builder.append(min);
		builder.append(", ratio=");
		builder.append(ratio);
		builder.append(", currency=");
		builder.append(currency);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
