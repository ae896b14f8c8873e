/*
 * Describes one casino loss limit for a game group: a currency, a group code and name, an Integer
 * limit, a period string and a value string. The fields are public as well as having accessors, so
 * code can read or write them directly without the setters. Neither path checks anything.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

public class CasinoLossLimit implements  IData{
	
	
	public String  currency;
	public Integer gamegroupcode;
	public String gamegroupname;
	public Integer limit;
	public String period;
	public String value;
	public String getCurrency() {
		return currency;
	}
	public Integer getGamegroupcode() {
		return gamegroupcode;
	}
	public String getGamegroupname() {
		return gamegroupname;
	}
	public Integer getLimit() {
		return limit;
	}
	public String getPeriod() {
		return period;
	}
	public String getValue() {
		return value;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setGamegroupcode(Integer gamegroupcode) {
		this.gamegroupcode = gamegroupcode;
	}
	public void setGamegroupname(String gamegroupname) {
		this.gamegroupname = gamegroupname;
	}
	public void setLimit(Integer limit) {
		this.limit = limit;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		// Prints value first and limit last, not in declaration order.
		return "CasinoLossLimit [value=" + value + ", gamegroupcode="
				+ gamegroupcode + ", gamegroupname=" + gamegroupname
				+ ", period=" + period + ", currency=" + currency + ", limit="
				+ limit + "]";
	}

	
	
	
	

}
