/*
 * Response carrying a list of PlayerLifetimeStatisticsData entries and a timestamp string for
 * them, alongside the state of AbstractCorrelationIdInfo. Nothing here checks that the list is
 * non-null or that the timestamp is set.
 */
package com.bralevo.ums.common.types.wallet.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetPlayerLifetimeStatisticsInfo extends AbstractCorrelationIdInfo implements IInfo {

	/**
	 * Explicit version 1: under Java serialization, changing it breaks reading of forms written
	 * with the current value.
	 */
	private static final long serialVersionUID = 1L;

	private List<PlayerLifetimeStatisticsData> statisticsList;
	private String statisticsTimestamp;

	public List<PlayerLifetimeStatisticsData> getStatisticsList() {
		return statisticsList;
	}

	public String getStatisticsTimestamp() {
		return statisticsTimestamp;
	}

	public void setStatisticsList(List<PlayerLifetimeStatisticsData> statisticsList) {
		this.statisticsList = statisticsList;
	}

	public void setStatisticsTimestamp(String statisticsTimestamp) {
		this.statisticsTimestamp = statisticsTimestamp;
	}

	@Override
	public String toString() {
		// Prints each list entry through its own toString, then the parent's text in brackets
		// before the outer bracket closes.
		StringBuilder builder = new StringBuilder();
		builder.append("GetPlayerLifetimeStatisticsInfo [statisticsList=");
		builder.append(statisticsList);
		builder.append(", statisticsTimestamp=");
		builder.append(statisticsTimestamp);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
	
}
