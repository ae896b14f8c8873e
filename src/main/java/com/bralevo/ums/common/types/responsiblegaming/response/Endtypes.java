/*
 * Pairs two Integer values named manual and automatic; AbstractSelfExclusion keeps one as its
 * endtypes member. Neither setter checks its input, and toString prints automatic first.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IData;

public class Endtypes implements IData{
	
	private Integer manual;
	private Integer automatic;
	public Integer getAutomatic() {
		return automatic;
	}
	public Integer getManual() {
		return manual;
	}
	public void setAutomatic(Integer automatic) {
		this.automatic = automatic;
	}
	public void setManual(Integer manual) {
		this.manual = manual;
	}
	@Override
	public String toString() {
		return "Endtypes [automatic=" + automatic + ", manual=" + manual + "]";
	}
	

}
