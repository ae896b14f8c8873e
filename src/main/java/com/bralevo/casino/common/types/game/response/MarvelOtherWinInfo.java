/*
 * Deprecated game-info payload that extends AbstractCasinoGameInfo with details of a win: its
 * level, its total amount, whether it was won here, a waiting time, the winner's username and a
 * message. All fields are nullable wrappers with plain accessors, and nothing validates or links
 * them.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

@Deprecated
public class MarvelOtherWinInfo extends AbstractCasinoGameInfo {

	private Integer winLevel;

	private Long totalWin;
	/**
	 * A Boolean wrapper, so it has three states: true, false, and null when never set.
	 */
	private Boolean wonHere;
	private Long waitingTime;
	private String winnerUsername;
	private String message;

	public String getMessage() {
		return message;
	}

	public Long getTotalWin() {
		return totalWin;
	}

	public Long getWaitingTime() {
		return waitingTime;
	}

	public Integer getWinLevel() {
		return winLevel;
	}

	public String getWinnerUsername() {
		return winnerUsername;
	}

	public Boolean getWonHere() {
		return wonHere;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTotalWin(Long totalWin) {
		this.totalWin = totalWin;
	}

	public void setWaitingTime(Long waitingTime) {
		this.waitingTime = waitingTime;
	}

	public void setWinLevel(Integer winLevel) {
		this.winLevel = winLevel;
	}

	public void setWinnerUsername(String winnerUsername) {
		this.winnerUsername = winnerUsername;
	}

	public void setWonHere(Boolean wonHere) {
		this.wonHere = wonHere;
	}

	/**
	 * Built with a StringBuilder. The username and message are wrapped in single quotes, so a null
	 * username prints as 'null'. The parent's toString is appended just before the closing brace.
	 */
	@GwtIncompatible
	@Override
	public String toString() {
		return new StringBuilder("MarvelOtherWinInfo{").append("winLevel=").append(winLevel).append(", totalWin=").append(totalWin).append(", wonHere=").append(wonHere)
				.append(", waitingTime=").append(waitingTime).append(", winnerUsername='").append(winnerUsername).append('\'').append(", message='")
				.append(message).append('\'').append(", ").append(super.toString()).append('}')
				.toString();
	}
}
