/*
 * Data bean for a jackpot result: a last stop position, a win amount and a list of selected items
 * as integers. The getters and setters only read and write those fields.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

import java.util.List;

public class DragonJackpotData implements IData
{
	/**
	 * The fields are public, so callers can read or write them directly without the setters.
	 */
	public Integer lastStop;
	public Long winAmount;
	public List< Integer > selectedItems;

	public Integer getLastStop()
	{
		return lastStop;
	}

	public List< Integer > getSelectedItems()
	{
		return selectedItems;
	}

	public Long getWinAmount()
	{
		return winAmount;
	}

	public void setLastStop( Integer lastStop )
	{
		this.lastStop = lastStop;
	}

	public void setSelectedItems( List< Integer > selectedItems )
	{
		this.selectedItems = selectedItems;
	}

	public void setWinAmount( Long winAmount )
	{
		this.winAmount = winAmount;
	}

	@GwtIncompatible
	@Override
	public String toString()
	{
		return "JackpotData [lastStop=" + lastStop + ", selectedItems=" + selectedItems + ", winAmount=" + winAmount + "]";
	}
}
