/*
 * Holds a win/loss amount as an OGPMoneyInfo and a list of taxable transactions, next to the
 * inherited correlation-id data. Both are set on their own and stored by reference, so nothing
 * here keeps the amount consistent with the transactions, and either may be null.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

import java.util.List;

public class GetPlayerTaxableWinningsInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = 1L;
	private OGPMoneyInfo winLoss;
	private List<TaxableTransactionData> transactions;
	/**
	 * @return the transactions
	 */
	public List<TaxableTransactionData> getTransactions() {
		return transactions;
	}
	/**
	 * @return the winLoss
	 */
	public OGPMoneyInfo getWinLoss() {
		return winLoss;
	}
	/**
	 * @param transactions the transactions to set
	 */
	public void setTransactions(List<TaxableTransactionData> transactions) {
		this.transactions = transactions;
	}
	/**
	 * @param winLoss the winLoss to set
	 */
	public void setWinLoss(OGPMoneyInfo winLoss) {
		this.winLoss = winLoss;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the amount first, then the list, then the parent's text in a nested bracket
		// group.
		return "GetPlayerTaxableWinningsInfo [winLoss=" + winLoss
				+ ", transactions=" + transactions + ", [" + super.toString()
				+ "]]";
	}
	
	
}
