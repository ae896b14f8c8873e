/*
 * Adds the index of a hand on top of the window id of AbstractCasinoGameInfo.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Base of the blackjack input infos: the index of the hand played.
 */
public abstract class AbstractBlackJackInputInfo extends AbstractCasinoGameInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so it reads 0 until setIndex is called.
	 */
	private int index;

	public int getIndex() {
		return this.index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// For example, index 2 and window w1 print as AbstractBlackJackInputInfo [index=2,
		// AbstractCasinoGameInfo[windowId=w1]].
		return "AbstractBlackJackInputInfo [index=" + this.index + ", " + super.toString() + "]";
	}
}
