/*
 * Describes one bonus: a numeric type, a Long value, a name, a marketing text, the game types it
 * applies to and a number of games. It is a plain IInfo bean with no validation, and each setter
 * stores its argument unchanged.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

public class GSBBonusInfo implements IInfo{

	/**
	 * Plain Integer code rather than an enum; nothing here gives meaning to particular values or
	 * checks a range.
	 */
	private Integer bonusType;
	private Long bonusValue;
	private String bonusName;
	private String marketingText;
	/**
	 * Stored by reference as passed to setGameTypes. If it is null, toString prints "null".
	 */
	private List<String> gameTypes;
	/**
	 * Nullable; the setter accepts any Integer, including zero or negative values.
	 */
	private Integer numberOfGames;
	
	public String getBonusName() {
		return bonusName;
	}
	public Integer getBonusType() {
		return bonusType;
	}
	public Long getBonusValue() {
		return bonusValue;
	}
	public List<String> getGameTypes() {
		return gameTypes;
	}
	public String getMarketingText() {
		return marketingText;
	}
	public Integer getNumberOfGames() {
		return numberOfGames;
	}
	public void setBonusName(String bonusName) {
		this.bonusName = bonusName;
	}
	public void setBonusType(Integer bonusType) {
		this.bonusType = bonusType;
	}
	public void setBonusValue(Long bonusValue) {
		this.bonusValue = bonusValue;
	}
	public void setGameTypes(List<String> gameTypes) {
		this.gameTypes = gameTypes;
	}
	public void setMarketingText(String marketingText) {
		this.marketingText = marketingText;
	}
	public void setNumberOfGames(Integer numberOfGames) {
		this.numberOfGames = numberOfGames;
	}
	
	@GwtIncompatible
	@Override
	public String toString() {
		return "GSBBonusInfo [bonusType=" + bonusType + ", bonusValue=" + bonusValue + ", bonusName=" + bonusName
				+ ", marketingText=" + marketingText + ", marketingText=" + marketingText + ", gameTypes=" + gameTypes
				+ "]";
	}
	
	
}
