/*
 * Holds a bet total and a win total as money objects on top of inherited correlation data. Both
 * stay null until their setters run.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class GetTransactionTotalAmountsInfo extends AbstractCorrelationIdInfo implements IData {
	private OGPMoneyInfo totalWin;
	private OGPMoneyInfo totalBet;
	
	public OGPMoneyInfo getTotalBet() {
		return totalBet;
	}

	public OGPMoneyInfo getTotalWin() {
		return totalWin;
	}

	public void setTotalBet(OGPMoneyInfo totalBet) {
		this.totalBet = totalBet;
	}

	public void setTotalWin(OGPMoneyInfo totalWin) {
		this.totalWin = totalWin;
	}
	
	/**
	 * The base class's text is nested in brackets at the end, so the output ends in ", [<base
	 * text>]]".
	 */
	@Override
	public String toString() {
		return "GetTransactionTotalAmountsInfo [totalWin=" + totalWin + ", totalBet=" + totalBet + ", [" + super.toString() + "]" + "]";
	}
}
