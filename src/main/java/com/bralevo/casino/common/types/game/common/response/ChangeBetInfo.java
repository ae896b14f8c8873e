/*
 * Game response for a bet change that adds a bet, a reel set number, reel stop positions and
 * walker positions to the shared casino game response. Values are stored and returned exactly as
 * given, and all are nullable wrappers or lists, so nothing is defaulted and list lengths are not
 * checked against each other.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

import java.util.List;

/**
 * Describes change bet response for slot bet change action.
 */
public class ChangeBetInfo extends AbstractCasinoGameInfo {
	private Long bet;
	private List<Integer> walkersPositions;
	private Integer reelset;
	private List<Integer> reelstops;
	
	public Long getBet() {
		return bet;
	}
	public Integer getReelset() {
		return reelset;
	}
	public List<Integer> getReelstops() {
		return reelstops;
	}
	public List<Integer> getWalkersPositions() {
		return walkersPositions;
	}
	public void setBet(Long bet) {
		this.bet = bet;
	}
	public void setReelset(Integer reelset) {
		this.reelset = reelset;
	}
	public void setReelstops(List<Integer> reelstops) {
		this.reelstops = reelstops;
	}
	public void setWalkersPositions(List<Integer> walkersPositions) {
		this.walkersPositions = walkersPositions;
	}

	@GwtIncompatible
	@Override
	public String toString() {
		// Prints only this class's four fields, without the inherited ones.
		return "ChangeBetInfo{" +
				"bet=" + bet +
				", walkersPositions=" + walkersPositions +
				", reelset=" + reelset +
				", reelstops=" + reelstops +
				'}';
	}
}
