/*
 * Response that carries a player's regulation status history as a list, along with the correlation
 * id data inherited from its base info class.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Contains History of Player Regulation Statuses
 */
public class GetPlayerRegulationStatusesInfo extends AbstractCorrelationIdInfo implements IInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until the setter is called; the setter keeps the caller's list reference as given.
	 */
	private List<CasinoRegulationStatusData> playerRegulationStatusHistory;

	public List<CasinoRegulationStatusData> getPlayerRegulationStatusHistory() {
		return playerRegulationStatusHistory;
	}

	public void setPlayerRegulationStatusHistory(List<CasinoRegulationStatusData> playerRegulationStatusHistory) {
		this.playerRegulationStatusHistory = playerRegulationStatusHistory;
	}

	@Override
	public String toString() {
		// Nests the parent's text in its own brackets, giving the shape
		// "GetPlayerRegulationStatusesInfo [playerRegulationStatusHistory=..., [parent text]]".
		return "GetPlayerRegulationStatusesInfo [playerRegulationStatusHistory=" + playerRegulationStatusHistory
				+ ", [" + super.toString() + "]" + "]";
	}

}
