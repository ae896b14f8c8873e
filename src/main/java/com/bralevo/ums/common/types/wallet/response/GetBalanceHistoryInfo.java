/*
 * Response for a balance history query. It holds one page of wallet transactions with its pager
 * data, the balances at the start and end, a BalanceHistorySummaryData of totals, and three string
 * maps and a type list that travel with the page. Every field is set independently, and nothing
 * here checks that the starting and ending balances, the transactions and the summary agree with
 * one another. toString walks the whole object graph, so one call prints every transaction in the
 * page and the summary with its breakdown.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.DynamicBalanceInfo;
import com.bralevo.ums.common.types.pager.PagerResponse;
import com.bralevo.ums.common.types.wallet.pojo.WalletTransactionInfo;
import com.bralevo.ums.common.types.wallet.pojo.WalletTransactionTypeData;

import java.util.List;
import java.util.Map;

public class GetBalanceHistoryInfo extends AbstractCorrelationIdInfo implements IData {

	/**
	 * Kept apart from walletTransactions; nothing here ties the size of the list to the pager
	 * values.
	 */
	private PagerResponse pagerResponse;
	/**
	 * Both balance lists hold DynamicBalanceInfo entries and are set separately; no pairing
	 * between a starting entry and an ending entry is enforced here.
	 */
	private List<DynamicBalanceInfo> endingBalances;
	private List<DynamicBalanceInfo> startingBalances;
	private List<WalletTransactionInfo> walletTransactions;
	/**
	 * All three string-to-string maps are stored as given; their keys and values are not checked
	 * against the transactions in this object.
	 */
	private Map<String, String> defaultTypeNames;
	private Map<String, String> usedTagsDefaults;
	private Map<String, String> usedTemplates;
	/**
	 * The summary's breakdown is built by
	 * BalanceHistorySummaryData.setBalanceHistorySummaryBreakdown from four amounts, and each call
	 * replaces any earlier breakdown. The breakdown stays null if that setter was never called.
	 */
	private BalanceHistorySummaryData summary;
	private List<WalletTransactionTypeData> defaultTypes;

	/**
	 * @return the defaultTypeNames
	 */
	public Map<String, String> getDefaultTypeNames() {
		return defaultTypeNames;
	}

	/**
	 * @return the defaultTypes
	 */
	public List<WalletTransactionTypeData> getDefaultTypes() {
		return defaultTypes;
	}

	/**
	 * @return the endingBalances
	 */
	public List<DynamicBalanceInfo> getEndingBalances() {
		return endingBalances;
	}

	/**
	 * @return the pagerResponse
	 */
	public PagerResponse getPagerResponse() {
		return pagerResponse;
	}

	/**
	 * @return the startingBalances
	 */
	public List<DynamicBalanceInfo> getStartingBalances() {
		return startingBalances;
	}

	/**
	 * @return the summary
	 */
	public BalanceHistorySummaryData getSummary() {
		return summary;
	}

	/**
	 * @return the usedTagsDefaults
	 */
	public Map<String, String> getUsedTagsDefaults() {
		return usedTagsDefaults;
	}

	/**
	 * @return the usedTemplates
	 */
	public Map<String, String> getUsedTemplates() {
		return usedTemplates;
	}

	/**
	 * @return the walletTransactions
	 */
	public List<WalletTransactionInfo> getWalletTransactions() {
		return walletTransactions;
	}

	/**
	 * @param defaultTypeNames
	 *            the defaultTypeNames to set
	 */
	public void setDefaultTypeNames(Map<String, String> defaultTypeNames) {
		this.defaultTypeNames = defaultTypeNames;
	}

	/**
	 * @param defaultTypes
	 *            the defaultTypes to set
	 */
	public void setDefaultTypes(List<WalletTransactionTypeData> defaultTypes) {
		this.defaultTypes = defaultTypes;
	}

	/**
	 * @param endingBalances
	 *            the endingBalances to set
	 */
	public void setEndingBalances(List<DynamicBalanceInfo> endingBalances) {
		this.endingBalances = endingBalances;
	}

	/**
	 * @param pagerResponse
	 *            the pagerResponse to set
	 */
	public void setPagerResponse(PagerResponse pagerResponse) {
		this.pagerResponse = pagerResponse;
	}

	/**
	 * @param startingBalances
	 *            the startingBalances to set
	 */
	public void setStartingBalances(List<DynamicBalanceInfo> startingBalances) {
		this.startingBalances = startingBalances;
	}

	/**
	 * @param summary
	 *            the summary to set
	 */
	public void setSummary(BalanceHistorySummaryData summary) {
		this.summary = summary;
	}

	/**
	 * @param usedTagsDefaults
	 *            the usedTagsDefaults to set
	 */
	public void setUsedTagsDefaults(Map<String, String> usedTagsDefaults) {
		this.usedTagsDefaults = usedTagsDefaults;
	}

	/**
	 * @param usedTemplates
	 *            the usedTemplates to set
	 */
	public void setUsedTemplates(Map<String, String> usedTemplates) {
		this.usedTemplates = usedTemplates;
	}

	/**
	 * @param walletTransactions
	 *            the walletTransactions to set
	 */
	public void setWalletTransactions(List<WalletTransactionInfo> walletTransactions) {
		this.walletTransactions = walletTransactions;
	}

	@Override
	public String toString() {
		// Output size grows with the page, because each WalletTransactionInfo and each balance
		// entry is printed in full. The parent's text is then wrapped in its own brackets before
		// the final bracket closes the outer list.
		StringBuilder builder = new StringBuilder();
		builder.append("GetBalanceHistoryInfo [pagerResponse=");
		builder.append(pagerResponse);
		builder.append(", endingBalances=");
		builder.append(endingBalances);
		builder.append(", startingBalances=");
		builder.append(startingBalances);
		builder.append(", walletTransactions=");
		builder.append(walletTransactions);
		builder.append(", defaultTypeNames=");
		builder.append(defaultTypeNames);
		builder.append(", usedTagsDefaults=");
		builder.append(usedTagsDefaults);
		builder.append(", usedTemplates=");
		builder.append(usedTemplates);
		builder.append(", summary=");
		builder.append(summary);
		builder.append(", defaultTypes=");
		builder.append(defaultTypes);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
