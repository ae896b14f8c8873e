/*
 * Carries a list of coin sizes as strings on top of the AbstractCasinoGameInfo fields. The list is
 * stored as given, and toString prints it with the list's own toString.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

public class FreeSpinsBonusCoinsizeInfo extends AbstractCasinoGameInfo
{
	private List< String > fsbCoinsize;
	
	public List< String > getFsbCoinsize()
	{
		return fsbCoinsize;
	}
	
	public void setFsbCoinsize( List< String > fsbCoinsize )
	{
		this.fsbCoinsize = fsbCoinsize;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "FreeSpinsBonusCoinsizeInfo [fsbCoinsize=" + fsbCoinsize + ", " + super.toString() + "]";
	}
}
