/*
 * Adds only a toString to AbstractBlackJackInputInfo, printing the inherited index and then the
 * superclass text.
 */
package com.bralevo.casino.common.types.game.mhbj.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

/**
 * Blackjack Input Info.
 */
public class BlackJackInputInfo extends AbstractBlackJackInputInfo {

	@GwtIncompatible
	@Override
	public String toString() {
		return "BlackJackInputInfo [index=" + getIndex() + ", " + super.toString() + "]";
	}

}
