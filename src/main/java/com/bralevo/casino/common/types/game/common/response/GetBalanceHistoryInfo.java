/*
 * Balance history result: a page of wallet transactions, the starting and ending balances, paging
 * details, and three string-to-string maps of default type names, tag defaults and templates. All
 * fields are stored and returned through plain accessors with no copying or defaults, so any of
 * them may be null and callers share the collections they pass in.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;
import java.util.Map;

/**
 * Return balance history according with transaction history.
 */
public class GetBalanceHistoryInfo implements IData {

	private Map<String, String> defaultTypeNames;
	/**
	 * A list of DynamicBalanceInfo entries, each naming its own balance type, so several balances
	 * can be reported together. Nothing here requires the list to have the same length or order as
	 * startingBalances.
	 */
	private List<DynamicBalanceInfo> endingBalances;
	private PagerResponse pagerResponse;
	private List<DynamicBalanceInfo> startingBalances;
	private Map<String, String> usedTagsDefaults;
	private Map<String, String> usedTemplates;
	/**
	 * The transaction entries themselves; the starting and ending balance lists are held apart
	 * from them and are not recomputed from them here.
	 */
	private List<WalletTransactionInfo> walletTransactions;

	public Map<String, String> getDefaultTypeNames() {
		return defaultTypeNames;
	}

	public List<DynamicBalanceInfo> getEndingBalances() {
		return endingBalances;
	}

	public PagerResponse getPagerResponse() {
		return pagerResponse;
	}

	public List<DynamicBalanceInfo> getStartingBalances() {
		return startingBalances;
	}
	public Map<String, String> getUsedTagsDefaults() {
		return usedTagsDefaults;
	}
	public Map<String, String> getUsedTemplates() {
		return usedTemplates;
	}
    public List<WalletTransactionInfo> getWalletTransactions() {
        return walletTransactions;
    }
	public void setDefaultTypeNames(Map<String, String> defaultTypeNames) {
		this.defaultTypeNames = defaultTypeNames;
	}
	public void setEndingBalances(List<DynamicBalanceInfo> endingBalances) {
		this.endingBalances = endingBalances;
	}
	public void setPagerResponse(PagerResponse pagerResponse) {
		this.pagerResponse = pagerResponse;
	}
	public void setStartingBalances(List<DynamicBalanceInfo> startingBalances) {
		this.startingBalances = startingBalances;
	}
	public void setUsedTagsDefaults(Map<String, String> usedTagsDefaults) {
		this.usedTagsDefaults = usedTagsDefaults;
	}
	public void setUsedTemplates(Map<String, String> usedTemplates) {
		this.usedTemplates = usedTemplates;
	}
	public void setWalletTransactions(List<WalletTransactionInfo> walletTransactions) {
		this.walletTransactions = walletTransactions;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints the fields in an order that differs from their declaration, starting with the
		// pager and leaving the three maps until last.
		return "GetBalanceHistoryInfo [pagerResponse=" + pagerResponse + ", endingBalances=" + endingBalances
				+ ", startingBalances=" + startingBalances + ", walletTransactions=" + walletTransactions
				+ ", defaultTypeNames=" + defaultTypeNames + ", usedTagsDefaults=" + usedTagsDefaults + ", usedTemplates="
				+ usedTemplates + "]";
	}
}
