/*
 * Response payload carrying comp-point conversion terms: a top-level rate and minimum as strings,
 * one money-conversion record and a list of bonus-conversion records, plus whatever correlation
 * data the parent class holds. Fields are set one by one through setters and read back unchanged,
 * with no checks or parsing here. toString prints the scalar fields first, then the nested
 * records, then the parent's text in an inner bracket.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetCompPointsConversionDetailsInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;

	private List<CompsBonusConversionDetailsData> bonusConversionDetails;
	/**
	 * Rate and minimum are kept as raw strings; this class neither parses nor checks their format.
	 */
	private String conversionRate;
	private String minimumConversion;
	private CompsMoneyConversionDetailsData moneyConversionDetails;
	
	public List<CompsBonusConversionDetailsData> getBonusConversionDetails() {
		return bonusConversionDetails;
	}
	public String getConversionRate () {
		return conversionRate;
	}
	public String getMinimumConversion () {
		return minimumConversion;
	}
	public CompsMoneyConversionDetailsData getMoneyConversionDetails() {
		return moneyConversionDetails;
	}
	public void setBonusConversionDetails(List<CompsBonusConversionDetailsData> bonusConversionDetails) {
		this.bonusConversionDetails = bonusConversionDetails;
	}
	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}
	public void setMinimumConversion(String minimumConversion) {
		this.minimumConversion = minimumConversion;
	}
	public void setMoneyConversionDetails(CompsMoneyConversionDetailsData moneyConversionDetails) {
		this.moneyConversionDetails = moneyConversionDetails;
	}
	@Override
	public String toString () {
		StringBuilder builder = new StringBuilder ();
		builder.append ("GetCompPointsConversionDetailsInfo [");
		builder.append ("conversionRate=");
		builder.append (conversionRate);
		builder.append (", minimumConversion=");
		builder.append (minimumConversion);
		builder.append (", moneyConversionDetails=");
		builder.append (moneyConversionDetails);
		builder.append (", bonusConversionDetails=");
		builder.append (bonusConversionDetails);
		// The parent's toString output is nested in its own brackets, e.g.
		// "GetCompPointsConversionDetailsInfo [conversionRate=..., [<parent text>]]", so the two
		// closing brackets below close the inner group and then the outer one.
		builder.append (", [");
		builder.append (super.toString ());
		builder.append ("]");
		builder.append ("]");
		return builder.toString ();
	}
}
