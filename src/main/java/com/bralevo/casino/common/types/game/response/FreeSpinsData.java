/*
 * Data bean for a free-spins round: a spin count, coin size, total bet, game and free-spin wins,
 * coin count, mode, multiplier, start-bonus value, and two integer lists for trigger reels and
 * rows. All fields are public wrapper types, so any of them may be null and callers can bypass the
 * setters. toString prints every field, in an order that differs from the declaration order.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class FreeSpinsData implements IData
{
	/**
	 * Wrapper types allow an absent value. Unboxing a null field, as in int n = data.numFreeSpins,
	 * throws NullPointerException.
	 */
	public Integer numFreeSpins;
	/**
	 * The amount fields coinsize, totalBet, gamewin and freespinwin are Long, while the counters
	 * are Integer.
	 */
	public Long coinsize;
	public Long totalBet;
	public Long gamewin;
	public Long freespinwin;
	public Integer coins;
	public Integer mode;
	public Integer multiplier;
	/**
	 * Lists are kept by reference, so changing the list passed to the setter also changes this
	 * object's content.
	 */
	public List< Integer > freespinTriggerReels;
	public List< Integer > rows;
	public Integer startBonus;
	
	public Integer getCoins()
	{
		return coins;
	}
	
	public Long getCoinsize()
	{
		return coinsize;
	}
	
	public List< Integer > getFreespinTriggerReels()
	{
		return freespinTriggerReels;
	}
	
	public Long getFreespinwin()
	{
		return freespinwin;
	}
	
	public Long getGamewin()
	{
		return gamewin;
	}
	
	public Integer getMode()
	{
		return mode;
	}
	
	public Integer getMultiplier()
	{
		return multiplier;
	}
	
	public Integer getNumFreeSpins()
	{
		return numFreeSpins;
	}
	
	public List< Integer > getRows()
	{
		return rows;
	}
	
	public Integer getStartBonus()
	{
		return startBonus;
	}
	
	public Long getTotalBet()
	{
		return totalBet;
	}
	
	public void setCoins( Integer coins )
	{
		this.coins = coins;
	}
	
	public void setCoinsize( Long coinsize )
	{
		this.coinsize = coinsize;
	}
	
	public void setFreespinTriggerReels( List< Integer > freespinTriggerReels )
	{
		this.freespinTriggerReels = freespinTriggerReels;
	}
	
	public void setFreespinwin( Long freespinwin )
	{
		this.freespinwin = freespinwin;
	}
	
	public void setGamewin( Long gamewin )
	{
		this.gamewin = gamewin;
	}
	
	public void setMode( Integer mode )
	{
		this.mode = mode;
	}
	
	public void setMultiplier( Integer multiplier )
	{
		this.multiplier = multiplier;
	}
	
	public void setNumFreeSpins( Integer numFreeSpins )
	{
		this.numFreeSpins = numFreeSpins;
	}
	
	public void setRows( List< Integer > rows )
	{
		this.rows = rows;
	}
	
	public void setStartBonus( Integer startBonus )
	{
		this.startBonus = startBonus;
	}
	
	public void setTotalBet( Long totalBet )
	{
		this.totalBet = totalBet;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		return "FreeSpinsData [numFreeSpins=" + numFreeSpins + ", coinsize=" + coinsize + ", totalBet=" + totalBet + ", rows=" + rows + ", gamewin=" + gamewin
				+ ", freespinwin=" + freespinwin + ", freespinTriggerReels=" + freespinTriggerReels + ", coins=" + coins + ", multiplier=" + multiplier + ", mode=" + mode
				+ ", startBonus=" + startBonus + "]";
	}
}
