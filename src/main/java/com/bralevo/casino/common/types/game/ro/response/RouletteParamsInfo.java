/*
 * Holds four roulette option values (autoPlay, stopButton, zeroBet and returnWinningBets) as
 * nullable Integers, plus the common AbstractCasinoGameInfo fields. Nothing here restricts them to
 * particular values such as 0 or 1.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class RouletteParamsInfo extends AbstractCasinoGameInfo {

	private Integer autoPlay;
	private Integer stopButton;
	private Integer zeroBet;
	private Integer returnWinningBets;

	public Integer getAutoPlay() {
		return autoPlay;
	}

	public Integer getReturnWinningBets() {
		return returnWinningBets;
	}

	public Integer getStopButton() {
		return stopButton;
	}

	public Integer getZeroBet() {
		return zeroBet;
	}

	public void setAutoPlay(Integer autoPlay) {
		this.autoPlay = autoPlay;
	}

	public void setReturnWinningBets(Integer returnWinningBets) {
		this.returnWinningBets = returnWinningBets;
	}

	public void setStopButton(Integer stopButton) {
		this.stopButton = stopButton;
	}

	public void setZeroBet(Integer zeroBet) {
		this.zeroBet = zeroBet;
	}

	public RouletteParamsInfo() {
		super();
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// Fields print in declaration order, followed by the superclass text. Unset fields print
		// as null.
		String str = "RouletteParamsInfo {";
		str = str + "autoPlay=" + autoPlay + ", ";
		str = str + "stopButton=" + stopButton + ", ";
		str = str + "zeroBet=" + zeroBet + ", ";
		str = str + "returnWinningBets=" + returnWinningBets + ", ";
		str += super.toString();
		str = str + "}";
		return str;
	}

}
