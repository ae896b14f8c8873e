package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Search result. resultCount is set on its own and is never worked out from foundPlayers, so the
 * two can differ.
 */
public class SearchPlayersInfo extends AbstractCorrelationIdInfo implements IInfo {

	private List<PlayerData> foundPlayers;

	/**
	 * Boxed so that null can mean "not given" rather than zero.
	 */
	private Integer resultCount;

	/**
	 * Gets the foundPlayers
	 * 
	 * @return foundPlayers
	 */
	public List<PlayerData> getFoundPlayers() {
		return foundPlayers;
	}

	/**
	 * Gets the resultCount
	 * 
	 * @return resultCount
	 */
	public Integer getResultCount() {
		return resultCount;
	}

	/**
	 * Sets the foundPlayers
	 * 
	 * @param foundPlayers
	 *            The foundPlayers to set
	 */
	public void setFoundPlayers(List<PlayerData> foundPlayers) {
		this.foundPlayers = foundPlayers;
	}

	/**
	 * Sets the resultCount
	 * 
	 * @param resultCount
	 *            The resultCount to set
	 */
	public void setResultCount(Integer resultCount) {
		this.resultCount = resultCount;
	}

	@Override
	public String toString() {
		// resultCount is printed first so the size shows before a long player list.
		return "SearchPlayersInfo [resultCount=" + resultCount + ", foundPlayers=" + foundPlayers + ", [" + super.toString() + "]" + "]";
	}
}
