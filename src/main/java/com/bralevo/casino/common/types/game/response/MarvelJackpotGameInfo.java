/*
 * Game-info payload that extends AbstractCasinoGameInfo with a winning level, a total win, a start
 * time and two integer lists for reel and spin symbol data. The setters store the given List
 * references, and the getters return those same instances, so changes made by the caller or holder
 * show on both sides. toString adds the parent's string inside its own brackets.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.List;

public class MarvelJackpotGameInfo extends AbstractCasinoGameInfo {

	private Integer winningLevel;
	
	private Long totalWin;

	private Long startTime;

	private List<Integer> reelInfo;
	private List<Integer> spinSymbols;

	public List<Integer> getReelInfo() {
		return reelInfo;
	}

	public List<Integer> getSpinSymbols() {
		return spinSymbols;
	}

	public Long getStartTime() {
		return startTime;
	}

    public Long getTotalWin() {
        return totalWin;
    }

	public Integer getWinningLevel() {
		return winningLevel;
	}

	public void setReelInfo(List<Integer> reelInfo) {
		this.reelInfo = reelInfo;
	}

	public void setSpinSymbols(List<Integer> spinSymbols) {
		this.spinSymbols = spinSymbols;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

    public void setTotalWin(Long totalWin) {
        this.totalWin = totalWin;
    }

	public void setWinningLevel(Integer winningLevel) {
		this.winningLevel = winningLevel;
	}

	/**
	 * Lists print through their own toString, so a null list shows as null and an empty one as [],
	 * and the parent's output comes last.
	 */
	@GwtIncompatible
	@Override
	public String toString() {
		return "MarvelJackpotGameInfo [winningLevel=" + winningLevel + ", totalWin=" + totalWin + ", startTime=" + startTime + ", reelInfo=" + reelInfo + ", spinSymbols=" + spinSymbols + ", "
				   + super.toString() + "]";
	}
}
