/*
 * Reports a jackpot state, plus a reel stop, symbol and win amount that only matter for printing
 * when the state is spin. In that case toString adds those three values and the superclass text;
 * otherwise it prints the state alone.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class DragonJackpotStateInfo extends AbstractCasinoGameInfo
{
	/**
	 * Four states. Only spin makes toString include reelStop, symbol, winAmount and the superclass
	 * text.
	 */
	public static enum DragonJackpotState {
		no_jackpot_server,
		no_jackpot_game,
		start_jackpot_game,
		spin;
	}
	
	private DragonJackpotState state;
	private Long winAmount;
	private Integer reelStop;
	private String symbol;
	
	public Integer getReelStop()
	{
		return reelStop;
	}
	
	public DragonJackpotState getState()
	{
		return state;
	}
	
	public String getSymbol()
	{
		return symbol;
	}
	
	public Long getWinAmount()
	{
		return winAmount;
	}
	
	public void setReelStop( Integer reelStop )
	{
		this.reelStop = reelStop;
	}
	
	public void setState( DragonJackpotState state )
	{
		this.state = state;
	}
	
	public void setSymbol( String symbol )
	{
		this.symbol = symbol;
	}
	
	public void setWinAmount( Long winAmount )
	{
		this.winAmount = winAmount;
	}
	
	@GwtIncompatible
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "DragonJackpotNotificationInfo [state=" ).append( state );
		
		// For any other state, including a null state, the output closes right after the state,
		// for example "DragonJackpotNotificationInfo [state=no_jackpot_game]".
		if( state == DragonJackpotState.spin )
		{
			sb.append("reelStop=")
				.append(String.valueOf(reelStop))
				.append(", symbol=")
				.append(symbol)
				.append(", winAmount=")
				.append(String.valueOf(winAmount))
				.append(", ")
				.append(super.toString())
				.append("]");
		}
		else
		{
			sb.append("]");
		}
		
		return sb.toString();
	}
}
