package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Totals for a balance history range plus an optional real and bonus breakdown; a breakdown that
 * was never set stays null.
 */
public class BalanceHistorySummaryData {

	private OGPMoneyInfo totalBets;
	private OGPMoneyInfo totalWins;
	private OGPMoneyInfo totalDeposits;
	private OGPMoneyInfo totalApprovedWithdraws;
	/**
	 * No setter takes a finished breakdown object; it can only be built from four money values
	 * through the setter below.
	 */
	private BalanceHistorySummaryBreakdownData balanceHistorySummaryBreakdown;

	/**
	 * @return the balanceHistorySummaryBreakdown
	 */
	public BalanceHistorySummaryBreakdownData getBalanceHistorySummaryBreakdown() {
		return balanceHistorySummaryBreakdown;
	}

	/**
	 * @return the totalApprovedWithdraws
	 */
	public OGPMoneyInfo getTotalApprovedWithdraws() {
		return totalApprovedWithdraws;
	}

	/**
	 * @return the totalBets
	 */
	public OGPMoneyInfo getTotalBets() {
		return totalBets;
	}

	/**
	 * @return the totalDeposits
	 */
	public OGPMoneyInfo getTotalDeposits() {
		return totalDeposits;
	}

	/**
	 * @return the totalWins
	 */
	public OGPMoneyInfo getTotalWins() {
		return totalWins;
	}

	/**
	 * @param realBets
	 *            the realBets to set
	 * @param realWins
	 *            the realWins to set
	 * @param bonusBets
	 *            the bonusBets to set
	 * @param bonusWins
	 *            the bonusWins to set
	 */
	public void setBalanceHistorySummaryBreakdown(OGPMoneyInfo realBets, OGPMoneyInfo realWins,
			OGPMoneyInfo bonusBets, OGPMoneyInfo bonusWins) {

		// A new object is built on every call, so repeated calls replace the breakdown and never
		// merge into it; null arguments are stored as they are.
		BalanceHistorySummaryBreakdownData data = new BalanceHistorySummaryBreakdownData();
		data.setRealBets(realBets);
		data.setRealWins(realWins);
		data.setBonusBets(bonusBets);
		data.setBonusWins(bonusWins);

		// Assigned only after all four parts are set, so a reader of this field never sees a
		// half-filled breakdown.
		this.balanceHistorySummaryBreakdown = data;
	}

	/**
	 * @param totalApprovedWithdraws the totalApprovedWithdraws to set
	 */
	public void setTotalApprovedWithdraws(OGPMoneyInfo totalApprovedWithdraws) {
		this.totalApprovedWithdraws = totalApprovedWithdraws;
	}

	/**
	 * @param totalBets the totalBets to set
	 */
	public void setTotalBets(OGPMoneyInfo totalBets) {
		this.totalBets = totalBets;
	}

	/**
	 * @param totalDeposits the totalDeposits to set
	 */
	public void setTotalDeposits(OGPMoneyInfo totalDeposits) {
		this.totalDeposits = totalDeposits;
	}

	/**
	 * @param totalWins the totalWins to set
	 */
	public void setTotalWins(OGPMoneyInfo totalWins) {
		this.totalWins = totalWins;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BalanceHistorySummaryData [totalBets=");
		builder.append(totalBets);
		builder.append(", totalWins=");
		builder.append(totalWins);
		builder.append(", totalDeposits=");
		builder.append(totalDeposits);
		builder.append(", totalApprovedWithdraws=");
		builder.append(totalApprovedWithdraws);
		builder.append(", balanceHistorySummaryBreakdown=");
		builder.append(balanceHistorySummaryBreakdown);
		builder.append("]");
		return builder.toString();
	}
	
	
}
