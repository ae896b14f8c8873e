/*
 * Maps each jackpot category string to one JackpotUpdatesRedesign object, as a standalone info
 * type not derived from AbstractCasinoGameInfo. The constructor starts it with an empty HashMap.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.HashMap;
import java.util.Map;

public class JackpotUpdateRedesignInfo implements IInfo {

	private Map<String, JackpotUpdatesRedesign> jackpotUpdates;

	public JackpotUpdateRedesignInfo() {
		this.jackpotUpdates = new HashMap<String, JackpotUpdatesRedesign>();
	}

	/**
	 * Stores one object per category; a second call with the same category overwrites the first.
	 */
	public void addUpdate(String jackpotCategory, JackpotUpdatesRedesign updates) {
		jackpotUpdates.put(jackpotCategory, updates);
	}

	public Map<String, JackpotUpdatesRedesign> getJackpotUpdates() {
		return jackpotUpdates;
	}

	/**
	 * Takes the caller's map by reference; if it is set to null, a later addUpdate throws
	 * NullPointerException.
	 */
	public void setJackpotUpdates(Map<String, JackpotUpdatesRedesign> jackpotUpdates) {
		this.jackpotUpdates = jackpotUpdates;
	}

	/* (non-Javadoc)
	* @see java.lang.Object#toString()
	*/
	@Override
	@GwtIncompatible
	public String toString() {
		// Entries print in the map's own iteration order, which HashMap does not fix.
		return "JackpotUpdateInfo [jackpotUpdates=" + jackpotUpdates + "]";
	}
}
