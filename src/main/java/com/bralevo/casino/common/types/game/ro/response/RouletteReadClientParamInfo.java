/*
 * Holds a list of favorite-bet strings and a single statistics string, on top of the
 * AbstractCasinoGameInfo fields.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.ArrayList;
import java.util.List;

public class RouletteReadClientParamInfo extends AbstractCasinoGameInfo {

	private List<String> favoriteBets;
	private String statistics;

	public RouletteReadClientParamInfo() {
		super();
	}

	public List<String> getFavoriteBets() {
		// Replaces null with an empty ArrayList on first read, so callers can append without a
		// null check. getStatistics has no such default.
		if (favoriteBets == null) {
			favoriteBets = new ArrayList<String>();
		}
		return favoriteBets;
	}

	public String getStatistics() {
		return statistics;
	}

	public void setFavoriteBets(List<String> favoriteBets) {
		this.favoriteBets = favoriteBets;
	}

	public void setStatistics(String statistics) {
		this.statistics = statistics;
	}

	@GwtIncompatible
	@Override
	public String toString() {

		// Prints statistics before favoriteBets, the reverse of declaration order. It reads the
		// field directly, so an unread list prints as null.
		String str = "RouletteReadClientParamInfo {";
		str = str + "statistics=" + statistics + ", ";
		str = str + "favoriteBets=" + favoriteBets + ", ";
		str += super.toString();
		str = str + "}";
		return str;

	}

}
