/*
 * A plain bean describing one top-winner entry: name initials, a nickname, a game type, a player
 * currency held as text, and two money amounts for the regular and jackpot wins. Every field
 * starts null and changes only through its setter.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.system.common.types.galaxy.OGPMoneyInfo;

public class TopWinnerData {
	private String firstNameInitial;
	private String lastNameInitial;
	private String nickname;
	private OGPMoneyInfo winAmount;
	private OGPMoneyInfo jackpotWinAmount;
	private String gameType;
	/**
	 * Independent of the two OGPMoneyInfo fields; nothing in this class checks that they agree.
	 */
	private String playerCurrency;
	
	public String getFirstNameInitial() {
		return firstNameInitial;
	}
	
	public String getGameType() {
		return gameType;
	}
	
	public OGPMoneyInfo getJackpotWinAmount() {
		return jackpotWinAmount;
	}
	
	public String getLastNameInitial() {
		return lastNameInitial;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getPlayerCurrency() {
		return playerCurrency;
	}
	
	public OGPMoneyInfo getWinAmount() {
		return winAmount;
	}
	
	public void setFirstNameInitial(String firstNameInitial) {
		this.firstNameInitial = firstNameInitial;
	}
	
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
	
	public void setJackpotWinAmount(OGPMoneyInfo jackpotWinAmount) {
		this.jackpotWinAmount = jackpotWinAmount;
	}
	
	public void setLastNameInitial(String lastNameInitial) {
		this.lastNameInitial = lastNameInitial;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPlayerCurrency(String playerCurrency) {
		this.playerCurrency = playerCurrency;
	}
	
	public void setWinAmount(OGPMoneyInfo winAmount) {
		this.winAmount = winAmount;
	}

	@Override
	public String toString() {
		// Prints all seven fields in declaration order, unlike the getters and setters, which are
		// arranged alphabetically.
		return "TopWinnerData [firstNameInitial=" + firstNameInitial
				+ ", lastNameInitial=" + lastNameInitial + ", nickname="
				+ nickname + ", winAmount=" + winAmount + ", jackpotWinAmount="
				+ jackpotWinAmount + ", gameType=" + gameType
				+ ", playerCurrency=" + playerCurrency + "]";
	}


}
