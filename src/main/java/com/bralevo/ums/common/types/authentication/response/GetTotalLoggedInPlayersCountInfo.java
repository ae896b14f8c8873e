/*
 * Carries a count of logged-in players and the time at which that count was calculated, alongside
 * the inherited correlation data.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class GetTotalLoggedInPlayersCountInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Held as plain text; no format is parsed or checked here.
	 */
	private String calculationTime;
	/**
	 * A boxed Integer, so an unset count is null rather than 0.
	 */
	private Integer playerCount;

	public String getCalculationTime() {
		return calculationTime;
	}

	public Integer getPlayerCount() {
		return playerCount;
	}

	public void setCalculationTime(String calculationTime) {
		this.calculationTime = calculationTime;
	}

	public void setPlayerCount(Integer playerCount) {
		this.playerCount = playerCount;
	}

	@Override
	public String toString() {
		// Yields "GetTotalLoggedInPlayersCountInfo [calculationTime=T, playerCount=N, [S]]", where
		// S is super.toString().
		return new StringBuilder("GetTotalLoggedInPlayersCountInfo [calculationTime=").append(calculationTime).append(", playerCount=").append(playerCount).append(", [").append(super.toString()).append("]").append("]").toString();
	}	
}
