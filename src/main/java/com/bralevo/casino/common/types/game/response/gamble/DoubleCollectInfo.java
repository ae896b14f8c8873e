/*
 * Gamble response that adds no fields of its own, so it carries only what AbstractCasinoGameInfo
 * holds. Its toString wraps the parent's text.
 */
package com.bralevo.casino.common.types.game.response.gamble;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class DoubleCollectInfo extends AbstractCasinoGameInfo {

	@Override
	@GwtIncompatible
	public String toString() {
		return "DoubleCollectInfo [" + super.toString() + "]";
	}

}
