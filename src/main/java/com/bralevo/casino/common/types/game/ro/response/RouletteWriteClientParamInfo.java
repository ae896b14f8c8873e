/*
 * Adds no fields to AbstractCasinoGameInfo. It differs from the base only by its type and by a
 * toString that wraps the superclass text in its own label.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class RouletteWriteClientParamInfo extends AbstractCasinoGameInfo {

	public RouletteWriteClientParamInfo() {
		super();
	}

	@GwtIncompatible
	@Override
	public String toString() {
		String str = "RouletteWriteClientParamInfo {";
		str = str + ", ";
		str += super.toString();
		str = str + "}";
		return str;
	}

}
