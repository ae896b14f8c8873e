package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Yearly statistics response. Every amount, balance and the timestamp are carried as raw strings,
 * so no parsing or currency check happens here; callers must read each amount against
 * currencyCode.
 */
public class GetPlayerYearlyStatisticsInfo extends AbstractCorrelationIdInfo implements IInfo{
	private static final long serialVersionUID = 1L;
	private String currencyCode;
	private String finalBalance;
	private String initialBalance;
	private String timestamp;
	/**
	 * Bets and wins are split into one entry per product, while deposits, withdrawals and bonuses
	 * are single totals.
	 */
	private List<ProductStatisticsData> totalBets;
	private String totalBonusesRedeemed;
	private String totalDeposits;
	private List<ProductStatisticsData> totalWins;
	private String totalWithdrawals;
	
	/**
	 * @return the currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @return the finalBalance
	 */
	public String getFinalBalance() {
		return finalBalance;
	}

	/**
	 * @return the initialBalance
	 */
	public String getInitialBalance() {
		return initialBalance;
	}

	/**
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * @return the totalBets
	 */
	public List<ProductStatisticsData> getTotalBets() {
		return totalBets;
	}

	/**
	 * @return the totalBonusesRedeemed
	 */
	public String getTotalBonusesRedeemed() {
		return totalBonusesRedeemed;
	}

	/**
	 * @return the totalDeposits
	 */
	public String getTotalDeposits() {
		return totalDeposits;
	}

	/**
	 * @return the totalWins
	 */
	public List<ProductStatisticsData> getTotalWins() {
		return totalWins;
	}

	/**
	 * @return the totalWithdrawals
	 */
	public String getTotalWithdrawals() {
		return totalWithdrawals;
	}

	/**
	 * @param currencyCode the currencyCode to set
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @param finalBalance the finalBalance to set
	 */
	public void setFinalBalance(String finalBalance) {
		this.finalBalance = finalBalance;
	}

	/**
	 * @param initialBalance the initialBalance to set
	 */
	public void setInitialBalance(String initialBalance) {
		this.initialBalance = initialBalance;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @param totalBets the totalBets to set
	 */
	public void setTotalBets(List<ProductStatisticsData> totalBets) {
		// The list is stored by reference, so later changes to the caller's list show through this
		// object.
		this.totalBets = totalBets;
	}

	/**
	 * @param totalBonusesRedeemed the totalBonusesRedeemed to set
	 */
	public void setTotalBonusesRedeemed(String totalBonusesRedeemed) {
		this.totalBonusesRedeemed = totalBonusesRedeemed;
	}

	/**
	 * @param totalDeposits the totalDeposits to set
	 */
	public void setTotalDeposits(String totalDeposits) {
		this.totalDeposits = totalDeposits;
	}

	/**
	 * @param totalWins the totalWins to set
	 */
	public void setTotalWins(List<ProductStatisticsData> totalWins) {
		this.totalWins = totalWins;
	}

	/**
	 * @param totalWithdrawals the totalWithdrawals to set
	 */
	public void setTotalWithdrawals(String totalWithdrawals) {
		this.totalWithdrawals = totalWithdrawals;
	}

	@Override
	public String toString() {
		// The superclass text is nested inside the brackets, so the output ends with a doubled
		// closing bracket.
		return "GetPlayerYearlyStatisticsInfo [currencyCode=" + currencyCode + ", timestamp=" + timestamp + ", initialBalance=" + initialBalance + ", finalBalance=" + finalBalance
				+ ", totalDeposits=" + totalDeposits + ", totalWithdrawals=" + totalWithdrawals + ", totalBets=" + totalBets + ", totalWins=" + totalWins + ", totalBonusesRedeemed="
				+ totalBonusesRedeemed + ", [" + super.toString() + "]" + "]";
	}
}
