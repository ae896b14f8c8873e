package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

/**
 *
 * <pre>
 *Contains available loss limit balance information
 * </pre>
 */
public class RemainingLossLimit implements IData{

	/**
	 * Fields are public as well as exposed through accessors, so direct writes bypass the setters.
	 */
	public String value;
	/**
	 * A boxed Integer, so an absent code stays null and unboxing it throws.
	 */
	public Integer gamegroupcode;
	public String gamegroupname;
	public String period;
	public String currency;
	/**
	 * As a Double, the remaining amount is subject to binary rounding; for example, 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	public Double remaininglimit;
	public String startdate;
	public String enddate;

	/**
	 * A public no-argument constructor leaves every field null.
	 */
	public RemainingLossLimit() {}
	
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the gamegroupcode
	 */
	public Integer getGamegroupcode() {
		return gamegroupcode;
	}

	/**
	 * @param gamegroupcode
	 *            the gamegroupcode to set
	 */
	public void setGamegroupcode(Integer gamegroupcode) {
		this.gamegroupcode = gamegroupcode;
	}

	/**
	 * @return the gamegroupname
	 */
	public String getGamegroupname() {
		return gamegroupname;
	}

	/**
	 * @param gamegroupname
	 *            the gamegroupname to set
	 */
	public void setGamegroupname(String gamegroupname) {
		this.gamegroupname = gamegroupname;
	}

	/**
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * @param period
	 *            the period to set
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return the remaininglimit
	 */
	public Double getRemaininglimit() {
		return remaininglimit;
	}

	/**
	 * @param remaininglimit
	 *            the remaininglimit to set
	 */
	public void setRemaininglimit(Double remaininglimit) {
		this.remaininglimit = remaininglimit;
	}

	/**
	 * @return the startdate
	 */
	public String getStartdate() {
		return startdate;
	}

	/**
	 * @param startdate
	 *            the startdate to set
	 */
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	/**
	 * @return the enddate
	 */
	public String getEnddate() {
		return enddate;
	}

	/**
	 * @param enddate
	 *            the enddate to set
	 */
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("RemainingLossLimit [value=");
		builder.append(value);
		builder.append(", gamegroupcode=");
		builder.append(gamegroupcode);
		builder.append(", gamegroupname=");
		builder.append(gamegroupname);
		builder.append(", period=");
		builder.append(period);
		builder.append(", currency=");
		builder.append(currency);
		builder.append(", remaininglimit=");
		builder.append(remaininglimit);
		builder.append(", startdate=");
		builder.append(startdate);
		builder.append(", enddate=");
		builder.append(enddate);
		builder.append("]");
		return builder.toString();
	}

}
