/*
 * Game response that adds no fields of its own, and its toString returns a fixed label without the
 * inherited fields.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class DragonBonusPositionsInfo extends AbstractCasinoGameInfo {

	@GwtIncompatible
	@Override
	public String toString() {
		return "DragonBonusPositionsInfo []";
	}
}
