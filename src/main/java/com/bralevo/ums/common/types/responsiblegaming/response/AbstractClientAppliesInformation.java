/*
 * Holds the per-product fields that Bingo, Casino and External inherit: start and end dates kept
 * as strings, an Integer end type and a product string. Access is through plain getters and
 * setters that check nothing, and each field stays null until it is set.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

public abstract class AbstractClientAppliesInformation implements IData {
	
	private String enddate;
	private Integer endtype;
	private String product;
	private String startdate;
	public String getEnddate() {
		return enddate;
	}
	public Integer getEndtype() {
		return endtype;
	}
	public String getProduct() {
		return product;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public void setEndtype(Integer endtype) {
		this.endtype = endtype;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	@Override
	public String toString() {
		// Starts with startdate rather than following declaration order; Bingo, Casino and
		// External override this with their own labels.
		return "AbstractClientAppliesInformation [startdate=" + startdate
				+ ", enddate=" + enddate + ", endtype=" + endtype + ", product="
				+ product + "]";
	}
	
	

}
