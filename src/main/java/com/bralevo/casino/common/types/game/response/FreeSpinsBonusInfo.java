/*
 * Adds no fields to AbstractCasinoGameInfo. Its one member, toString, wraps the superclass text as
 * "FreeSpinsBonusInfo [, ...]".
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class FreeSpinsBonusInfo extends AbstractCasinoGameInfo
{
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "FreeSpinsBonusInfo [" + ", " + super.toString() + "]";
	}
}
