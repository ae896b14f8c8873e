/*
 * Carries the result of setting a player's single bet limit: a periods string, an Integer flag, a
 * Double amount, a period, start and end date strings, and a time zone. Fields are public and also
 * reachable through getters and setters that store values as given, so null, negative or zero
 * amounts pass through unchecked. Dates stay as raw text, and no code compares the start with the
 * end. toString lists the fields in declaration order followed by the parent's correlation text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerSingleBetLimitInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	/**
	 * One String for all periods, so any list inside it is encoded by whoever fills it.
	 */
	public String singlebetlimitperiods;
	/**
	 * Boxed Integer, null until set; its allowed values are not checked here.
	 */
	public Integer singlebetlimitneeded;
	/**
	 * Double amount printed through Double.toString, so a value of 10 shows as 10.0.
	 */
	public Double singlebetamount;
	public String singlebetperiod;
	/**
	 * Start and end dates are unparsed strings, so an end before the start is stored without
	 * complaint.
	 */
	public String singlebetstartdate;
	public String singlebetenddate;
	public String timezone;

	/**
	 * Getters and setters are sorted alphabetically rather than in field order, and each one
	 * touches its public field directly.
	 */
	public Double getSinglebetamount() {
		return singlebetamount;
	}

	public String getSinglebetenddate() {
		return singlebetenddate;
	}

	public Integer getSinglebetlimitneeded() {
		return singlebetlimitneeded;
	}

	public String getSinglebetlimitperiods() {
		return singlebetlimitperiods;
	}

	public String getSinglebetperiod() {
		return singlebetperiod;
	}

	public String getSinglebetstartdate() {
		return singlebetstartdate;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setSinglebetamount(Double singlebetamount) {
		this.singlebetamount = singlebetamount;
	}

	public void setSinglebetenddate(String singlebetenddate) {
		this.singlebetenddate = singlebetenddate;
	}

	public void setSinglebetlimitneeded(Integer singlebetlimitneeded) {
		this.singlebetlimitneeded = singlebetlimitneeded;
	}

	public void setSinglebetlimitperiods(String singlebetlimitperiods) {
		this.singlebetlimitperiods = singlebetlimitperiods;
	}

	public void setSinglebetperiod(String singlebetperiod) {
		this.singlebetperiod = singlebetperiod;
	}

	public void setSinglebetstartdate(String singlebetstartdate) {
		this.singlebetstartdate = singlebetstartdate;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	/**
	 * Builds name=value pairs in declaration order, with null fields shown as null. For example,
	 * singlebetamount 5.0 with all else unset gives singlebetamount=5.0 among nulls, then ", ["
	 * and the parent's text and "]]".
	 */
	@Override
	public String toString() {
		return "SetPlayerSingleBetLimitInfo [singlebetlimitperiods="
				+ singlebetlimitperiods + ", singlebetlimitneeded="
				+ singlebetlimitneeded + ", singlebetamount=" + singlebetamount
				+ ", singlebetperiod=" + singlebetperiod + ", singlebetstartdate="
				+ singlebetstartdate + ", singlebetenddate=" + singlebetenddate
				+ ", timezone=" + timezone + ", [" + super.toString() + "]]";
	}
}
