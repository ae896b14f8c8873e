/*
 * Carries a summary response as three lists, the initial and current balances plus per-item total
 * amounts, on top of the correlation data inherited from its base class. Each setter stores the
 * given list reference as it is and each getter hands that same reference back, so the caller and
 * this object share one list. Any of the three lists is null until its setter runs.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.wallet.pojo.DynamicBalanceData;
import com.bralevo.ums.common.types.wallet.pojo.TransactionSummaryItemData;

import java.util.List;

public class GetTransactionSummaryInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1242947752521937740L;
	
	private List<DynamicBalanceData> currentBalance;
	private List<DynamicBalanceData> initialBalance;
	private List<TransactionSummaryItemData> totalAmounts;
	
	public List<DynamicBalanceData> getCurrentBalance() {
		return currentBalance;
	}
	public List<DynamicBalanceData> getInitialBalance() {
		return initialBalance;
	}
	public List<TransactionSummaryItemData> getTotalAmounts() {
		return totalAmounts;
	}
	
	public void setCurrentBalance(List<DynamicBalanceData> currentBalance) {
		this.currentBalance = currentBalance;
	}
	public void setInitialBalance(List<DynamicBalanceData> initialBalance) {
		this.initialBalance = initialBalance;
	}
	public void setTotalAmounts(List<TransactionSummaryItemData> totalAmounts) {
		this.totalAmounts = totalAmounts;
	}
	/**
	 * Prints only the three lists, and a null list appears as "null". Unlike most response types
	 * beside it, it does not append super.toString(), so the inherited correlation data is absent
	 * from this output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("GetTransactionSummaryInfo [currentBalance=");
		builder.append(currentBalance);
		builder.append(", initialBalance=");
		builder.append(initialBalance);
		builder.append(", totalAmounts=");
		builder.append(totalAmounts);
		builder.append("]");
		return builder.toString();
	}
}
