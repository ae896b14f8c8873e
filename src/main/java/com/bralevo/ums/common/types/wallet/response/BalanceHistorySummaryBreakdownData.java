package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

/**
 * Splits summary money figures into real and bonus parts, each held as its own money value.
 */
public class BalanceHistorySummaryBreakdownData {

	/**
	 * Nothing here ties these four values to the totals in BalanceHistorySummaryData; any
	 * agreement between them depends on whoever fills them in.
	 */
	private OGPMoneyInfo realBets;
	private OGPMoneyInfo realWins;
	private OGPMoneyInfo bonusBets;
	private OGPMoneyInfo bonusWins;

	/**
	 * @return the bonusBets
	 */
	public OGPMoneyInfo getBonusBets() {
		return bonusBets;
	}

	/**
	 * @return the bonusWins
	 */
	public OGPMoneyInfo getBonusWins() {
		return bonusWins;
	}

	/**
	 * @return the realBets
	 */
	public OGPMoneyInfo getRealBets() {
		return realBets;
	}

	/**
	 * @return the realWins
	 */
	public OGPMoneyInfo getRealWins() {
		return realWins;
	}

	/**
	 * @param bonusBets
	 *            the bonusBets to set
	 */
	public void setBonusBets(OGPMoneyInfo bonusBets) {
		this.bonusBets = bonusBets;
	}

	/**
	 * @param bonusWins
	 *            the bonusWins to set
	 */
	public void setBonusWins(OGPMoneyInfo bonusWins) {
		this.bonusWins = bonusWins;
	}

	/**
	 * @param realBets
	 *            the realBets to set
	 */
	public void setRealBets(OGPMoneyInfo realBets) {
		this.realBets = realBets;
	}

	/**
	 * @param realWins
	 *            the realWins to set
	 */
	public void setRealWins(OGPMoneyInfo realWins) {
		this.realWins = realWins;
	}

	/**
	 * Prints the fields in declaration order, which differs from the alphabetical order of the
	 * accessors above.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BalanceHistorySummaryBreakdownData [realBets=");
		builder.append(realBets);
		builder.append(", realWins=");
		builder.append(realWins);
		builder.append(", bonusBets=");
		builder.append(bonusBets);
		builder.append(", bonusWins=");
		builder.append(bonusWins);
		builder.append("]");
		return builder.toString();
	}

}
