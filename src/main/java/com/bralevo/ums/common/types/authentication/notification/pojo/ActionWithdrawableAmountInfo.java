/*
 * Wraps a single withdrawable amount, held as text, as an action payload built on ActionDataInfo.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionWithdrawableAmountInfo extends ActionDataInfo {
	
	private String withdrawableAmount;
	
	
	public ActionWithdrawableAmountInfo() {
	}


	public String getWithdrawableAmount() {
		return withdrawableAmount;
	}


	public void setWithdrawableAmount(String withdrawableAmount) {
		this.withdrawableAmount = withdrawableAmount;
	}


	@Override
	public String toString() {
		return "ActionWithdrawableAmountInfo [withdrawableAmount=" + withdrawableAmount + "]";
	}


	/**
	 * Sets the amount in one step, the same as calling the no-argument constructor and then the
	 * setter.
	 */
	public ActionWithdrawableAmountInfo(String withdrawableAmount) {
		this.withdrawableAmount = withdrawableAmount;
	}

}
