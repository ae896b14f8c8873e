/*
 * One balance entry within a breakdown: a balance type, amount, name, message, number of games and
 * applicable game types. GSBBreakdownInfo holds a list of these, and this class has no link back
 * to it. toString prints all six fields in declaration order.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GSBBreakdownDataInfo implements IInfo {

	/**
	 * Plain Integer code; no range is checked here.
	 */
	private Integer balanceType;
	/**
	 * Nullable Long amount; no conversion or rounding happens in this class.
	 */
	private Long balanceAmount;
	private String balanceName;
	private String message;
	private Integer numberOfGames;
	/**
	 * Kept by reference as passed to setGameTypes, so later changes to that list show through
	 * getGameTypes.
	 */
	private List<String> gameTypes;

	public Long getBalanceAmount() {
		return balanceAmount;
	}
	public String getBalanceName() {
		return balanceName;
	}
	public Integer getBalanceType() {
		return balanceType;
	}
	public List<String> getGameTypes() {
		return gameTypes;
	}
	public String getMessage() {
		return message;
	}
	public Integer getNumberOfGames() {
		return numberOfGames;
	}
	public void setBalanceAmount(Long balanceAmount) {
		this.balanceAmount = balanceAmount;
	}
	public void setBalanceName(String balanceName) {
		this.balanceName = balanceName;
	}
	public void setBalanceType(Integer balanceType) {
		this.balanceType = balanceType;
	}
	public void setGameTypes(List<String> gameTypes) {
		this.gameTypes = gameTypes;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNumberOfGames(Integer numberOfGames) {
		this.numberOfGames = numberOfGames;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return "GSBBreakdownDataInfo [balanceType=" + balanceType + ", balanceAmount=" + balanceAmount
				+ ", balanceName=" + balanceName + ", message=" + message + ", numberOfGames=" + numberOfGames
				+ ", gameTypes=" + gameTypes + "]";
	}
	
}
