/*
 * Groups jackpot updates by category string, with each category mapped to a list of
 * JackpotUpdates, on top of AbstractCasinoGameInfo state.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JackpotUpdateInfo extends AbstractCasinoGameInfo {

	private Map<String, List<JackpotUpdates>> jackpotUpdates;

	public JackpotUpdateInfo() {
		// Starts with an empty HashMap so that addUpdate works without a prior setter call.
		this.jackpotUpdates = new HashMap<String, List<JackpotUpdates>>();
	}

	/**
	 * Replaces any list already stored under the same category instead of appending to it; the
	 * default HashMap also accepts null keys and values.
	 */
	public void addUpdate(String jackpotCategory, List<JackpotUpdates> updates) {
		jackpotUpdates.put(jackpotCategory, updates);
	}

	/**
	 * @return the jackpotUpdates
	 */
	public Map<String, List<JackpotUpdates>> getJackpotUpdates() {
		return jackpotUpdates;
	}

	/**
	 * @param jackpotUpdates the jackpotUpdates to set
	 */
	public void setJackpotUpdates(Map<String, List<JackpotUpdates>> jackpotUpdates) {
		this.jackpotUpdates = jackpotUpdates;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	@GwtIncompatible
	public String toString() {
		return "JackpotUpdateInfo [jackpotUpdates=" + jackpotUpdates + ", " + super.toString() + "]";
	}
}
