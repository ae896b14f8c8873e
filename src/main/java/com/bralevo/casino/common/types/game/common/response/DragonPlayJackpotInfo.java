/*
 * Game response with no fields of its own, and its toString always returns the same fixed label,
 * leaving out the parent's fields.
 */
package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class DragonPlayJackpotInfo extends AbstractCasinoGameInfo {

	@GwtIncompatible
	@Override
	public String toString() {
		return "DragonPlayJackpotInfo []";
	}
}
