/*
 * Summary of a bonus breakdown: a type, total amount, name, declared size and list of
 * GSBBreakdownDataInfo entries, on top of the AbstractCasinoGameInfo fields. breakdownSize is set
 * separately, so nothing here keeps it equal to breakdownDataList.size().
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

public class GSBBreakdownInfo extends AbstractCasinoGameInfo {

	private Integer bonusType;
	private Long amount;
	private String name;
	private Integer breakdownSize;
	
	/**
	 * Public, unlike the other fields, so it can be replaced without going through
	 * setBreakdownDataList.
	 */
	public List<GSBBreakdownDataInfo> breakdownDataList;
	
	public Long getAmount() {
		return amount;
	}
	public Integer getBonusType() {
		return bonusType;
	}
	public List<GSBBreakdownDataInfo> getBreakdownDataList() {
		return breakdownDataList;
	}
	public Integer getBreakdownSize() {
		return breakdownSize;
	}
	public String getName() {
		return name;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public void setBonusType(Integer bonusType) {
		this.bonusType = bonusType;
	}
	public void setBreakdownDataList(List<GSBBreakdownDataInfo> breakdownDataList) {
		this.breakdownDataList = breakdownDataList;
	}
	public void setBreakdownSize(Integer breakdownSize) {
		this.breakdownSize = breakdownSize;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	@GwtIncompatible
	@Override
	public String toString() {
		// The list is printed with List.toString, which calls each entry's own toString.
		return "GSBBreakdownInfo [bonusType=" + bonusType + ", amount=" + amount + ", name=" + name
				+ ", breakdownSize=" + breakdownSize + ", balanceType=" + breakdownDataList
				+ ", " + super.toString() + "]";
	}
}
