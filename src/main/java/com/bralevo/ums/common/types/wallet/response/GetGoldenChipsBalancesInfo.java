/*
 * Response carrying a list of GoldenChipsBalanceData entries and a response timestamp string, on
 * top of the state of AbstractCorrelationIdInfo. Both fields are set through plain setters with no
 * checks.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.wallet.pojo.GoldenChipsBalanceData;

import java.util.List;

public class GetGoldenChipsBalancesInfo extends AbstractCorrelationIdInfo implements IData {

	/**
	 * Fixed serialization version: if instances are written with Java serialization, changing this
	 * value makes forms written under the current value unreadable.
	 */
	private static final long serialVersionUID = -2966588796367458406L;
	private List<GoldenChipsBalanceData> goldenChipsBalances;
	private String responseTimestamp;

	public List<GoldenChipsBalanceData> getGoldenChipsBalances() {
		return goldenChipsBalances;
	}

	public String getResponseTimestamp() {
		return responseTimestamp;
	}

	public void setGoldenChipsBalances(List<GoldenChipsBalanceData> goldenChipsBalances) {
		this.goldenChipsBalances = goldenChipsBalances;
	}

	public void setResponseTimestamp(String responseTimestamp) {
		this.responseTimestamp = responseTimestamp;
	}

	@Override
	public String toString() {
		// Prints the timestamp before the list, which is the reverse of field order, then nests
		// the parent's text in its own brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("GetGoldenChipsBalanceInfo [responseTimestamp=");
		builder.append(responseTimestamp);
		builder.append(", goldenChipsBalances=");
		builder.append(goldenChipsBalances);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
