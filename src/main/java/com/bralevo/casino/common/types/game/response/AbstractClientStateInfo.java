/*
 * Adds a list of integers, reelinfo, to the fields of AbstractCasinoGameInfo. The setter stores
 * the given list reference without copying it, and toString appends the parent's text after the
 * list.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

/**
 * Reels info object
 * 
 */
public class AbstractClientStateInfo  extends AbstractCasinoGameInfo {
	private List<Integer> reelinfo;

	/**
	 * @return the reelinfo
	 */
	public List<Integer> getReelinfo() {
		return this.reelinfo;
	}

	/**
	 * @param reelInfo
	 *            the reelinfo to set
	 */
	public void setReelinfo(List<Integer> reelInfo) {
		this.reelinfo = reelInfo;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		return "AbstractClientStateInfo [reelinfo=" + this.reelinfo + ", " + super.toString() + "]";
	}
}
