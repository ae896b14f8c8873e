/*
 * Mutable record of one balance change: a version number, a one-byte balance type, delta and
 * fullBalance as OGPMoneyInfo values, a flag for showing the change, and a trigger id. Each field
 * is set separately through its setter. The class neither ties delta to fullBalance nor checks the
 * version, so the caller must keep them consistent.
 */
package com.bralevo.ums.common.types.authentication;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class GWBalanceUpdate implements IData {

	/**
	 * A primitive long, so an unset version reads as 0 rather than null.
	 */
	private long balanceVersion;
	/**
	 * A byte, so any type code stored here must fit in -128 to 127; it reads as 0 when unset.
	 */
	private byte balanceType;
	private OGPMoneyInfo delta;
	private OGPMoneyInfo fullBalance;
	private boolean showBalanceChange;
	private String triggerId;

	public byte getBalanceType() {
		return balanceType;
	}

	public long getBalanceVersion() {
		return balanceVersion;
	}

	public OGPMoneyInfo getDelta() {
		return delta;
	}

	public OGPMoneyInfo getFullBalance() {
		return fullBalance;
	}

	public boolean getShowBalanceChange() {
		return showBalanceChange;
	}
	
	public String getTriggerId() {
		return triggerId;
	}

	public void setBalanceType(byte balanceType) {
		this.balanceType = balanceType;
	}

	public void setBalanceVersion(long balanceVersion) {
		this.balanceVersion = balanceVersion;
	}

	public void setDelta(OGPMoneyInfo delta) {
		this.delta = delta;
	}

	public void setFullBalance(OGPMoneyInfo fullBalance) {
		this.fullBalance = fullBalance;
	}

	public void setShowBalanceChange(boolean showBalanceChange) {
		this.showBalanceChange = showBalanceChange;
	}

	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}

	@Override
	public String toString() {
		// Prints delta and fullBalance through their own toString, and triggerId before
		// showBalanceChange.
		return "GWBalanceUpdate [balanceVersion=" + balanceVersion + ", balanceType=" + balanceType + ", delta="
				+ delta + ", fullBalance=" + fullBalance + ", triggerId=" + triggerId + ", showBalanceChange=" + showBalanceChange + "]";
		
	}
}
