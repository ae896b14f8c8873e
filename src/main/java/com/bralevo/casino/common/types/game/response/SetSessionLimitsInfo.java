/*
 * Game-info payload that adds no fields to AbstractCasinoGameInfo, so only its type and inherited
 * state travel, and toString wraps the parent's string.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class SetSessionLimitsInfo extends AbstractCasinoGameInfo {
	@GwtIncompatible
	@Override
	public String toString() {
		return "SetSessionLimitsInfo[" + super.toString() + "]";
	}
}
